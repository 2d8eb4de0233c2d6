/*
 * Reads Android system properties by calling the android.os.SystemProperties class through
 * reflection; the class is looked up once, when this class loads. Every getter catches any
 * exception, including the one thrown when that lookup failed and the field is null. On failure,
 * get(key) returns null and the other getters return the caller's default.
 */
package com.app.rqd.utils;

public class SystemProperties {

    private static final Class<?> systemPropertiesClass = getSystemPropertiesClass();

    private static Class<?> getSystemPropertiesClass() {
        try {
            // If the class is missing, the field becomes null, and every later getter falls back
            // through its catch block.
            return Class.forName("android.os.SystemProperties");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private SystemProperties() {
        // Throwing here keeps the class a pure static holder, even if it is created through
        // reflection.
        throw new AssertionError("no instances");
    }

    public static String get(String key) {
        try {
            // Looks the method up again on every call; nothing is cached apart from the class.
            return (String) systemPropertiesClass.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String get(String key, String defaultValue) {
        try {
            return (String) systemPropertiesClass.getMethod("get",
                    String.class, String.class).invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return (Integer) systemPropertiesClass.getMethod("getInt", String.class, int.class).
                    invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return (Long) systemPropertiesClass.getMethod("getLong", String.class, long.class)
                    .invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            return (Boolean) systemPropertiesClass.getMethod("getBoolean",
                    String.class, boolean.class).invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
