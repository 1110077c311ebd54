/*
 * Every reader funnels into readJson2Entity or readJson2Array (fromJson and parse only delegate),
 * and toJson delegates to writeEntity2Json, so parsing rules and error logging live in those
 * methods.
 */
package com.tordeza.base.tools;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON reading and writing over fastjson. Readers return null for empty or unparsable text, so a
 * caller checks the result instead of catching.
 */
public class JsonUtils {

    public static <T> T readJson2Entity(String json, Class<T> clazz) {
        try {
            // A null json returns null without calling fastjson. Any exception from parsing is
            // caught below and logged with the target class's simple name.
            return json == null ? null : JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LogUtils.e("JsonUtils", "readJson2Entity " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> List<T> readJson2Array(String json, Class<T> clazz) {
        try {
            return json == null ? null : JSON.parseArray(json, clazz);
        } catch (Exception e) {
            LogUtils.e("JsonUtils", "readJson2Array " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return readJson2Entity(json, clazz);
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return readJson2Entity(json, clazz);
    }

    /**
     * Nothing is caught here, so an exception from fastjson while serializing reaches the caller.
     */
    public static String writeEntity2Json(Object entity) {
        return JSON.toJSONString(entity);
    }

    public static String toJson(Object entity) {
        return writeEntity2Json(entity);
    }
}
