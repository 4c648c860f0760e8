package com.telneria.xfh.utils;

import com.google.gson.Gson;

public class JsonUtils {
    /**
     * Null for text that does not parse as the class.
     */
    public static <T> T toModel(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
