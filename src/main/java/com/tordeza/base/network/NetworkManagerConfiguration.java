/*
 * Builder setters store one value each and return the builder for chaining. build() copies the
 * values into a configuration, and NetworkManager.config reads its package-private fields.
 */
package com.tordeza.base.network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

/**
 * What NetworkManager builds its client from: the user agent ("name/version"), the interceptors in
 * the order they were added, and the cookie jar.
 */
public class NetworkManagerConfiguration {
    final String userAgent;
    final List<Interceptor> interceptors;
    final CookieJar cookieJar;

    private NetworkManagerConfiguration(Builder builder) {
        // Stays null unless setUserAgent was called; NetworkManager then adds no User-Agent
        // interceptor.
        this.userAgent = builder.userAgent;
        // The interceptor list is copied, so adding to the builder after build() leaves
        // configurations already built unchanged.
        this.interceptors = new ArrayList<>(builder.interceptors);
        this.cookieJar = builder.cookieJar;
    }

    public static class Builder {
        private String userAgent;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private CookieJar cookieJar;

        public Builder setUserAgent(String appName, String version) {
            // E.g. ("app", "1.2") gives "app/1.2"; a null part appears as the text "null".
            this.userAgent = appName + "/" + version;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder cookieJar(CookieJar cookieJar) {
            // A later call replaces the earlier jar; null leaves the OkHttp client's default
            // cookie handling in place.
            this.cookieJar = cookieJar;
            return this;
        }

        public NetworkManagerConfiguration build() {
            return new NetworkManagerConfiguration(this);
        }
    }
}
