package com.tordeza.tools;

/**
 * Request codes of the older loopj requests: the flag that ApiEndpoints maps their path to, or -1
 * for a path it has none for.
 */
public class ApiConfig {
    private static final ApiEndpoints ENDPOINTS = new ApiEndpoints();
    /** Where the older screens load user images from: the CDN. */
    public static final String imageBaseUrl = ApiEndpoints.getCDNPrefix();

    public static int getRequestCode(String path) {
        Integer code = ENDPOINTS.getFlag(path);
        return code == null ? -1 : code;
    }
}
