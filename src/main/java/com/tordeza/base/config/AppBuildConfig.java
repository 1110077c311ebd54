/*
 * Build-time identifiers and flags held as mutable static fields, with DEBUG parsed to true.
 */
package com.tordeza.base.config;

public class AppBuildConfig {
    public static boolean DEBUG = Boolean.parseBoolean("true");
    public static String APPLICATION_ID = "com.tordeza.base";
    public static int VERSION_CODE = 1;
    public static String VERSION_NAME = "1.1";
}
