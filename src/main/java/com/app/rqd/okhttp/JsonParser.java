/*
 * Converts between JSON text and Java objects through three stateless Gson instances held in
 * static fields. Each method returns null instead of throwing, both on null or empty input and
 * after printing the stack trace of any exception from Gson.
 */
package com.app.rqd.okhttp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonParser {
    private static final Gson GSON = new Gson();
    private static final Gson GSON_PRETTY = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Unlike the default Gson, this instance writes fields whose value is null as JSON null
     * entries.
     */
    private static final Gson GSON_IGNORE_NULL = new GsonBuilder().serializeNulls().create();

    /**
     * JSON 字符串 → JavaBean
     */
    public static <T> T parse(String json, Class<T> tClass) {
        // An empty string or a missing target class yields null without calling Gson.
        if (json == null || json.isEmpty() || tClass == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, tClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JavaBean → JSON 字符串
     */
    public static String toJson(Object o) {
        if (o == null) return null;
        try {
            return GSON.toJson(o);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * JavaBean → JSON 字符串 (pretty)
     */
    public static String toJsonPretty(Object o) {
        if (o == null) return null;
        try {
            return GSON_PRETTY.toJson(o);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static String toJson(Object o, boolean nullString) {
        if (o == null) return null;
        try {
            // True keeps null fields: a bean whose only field, name, is null gives {"name":null}
            // rather than {}.
            if(nullString){
                return GSON_IGNORE_NULL.toJson(o);
            }else //当字段为null时忽略该字段
            return GSON.toJson(o);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
