package com.qualedex.component.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON over Gson. JSON keys map to field names as they are (models use snake_case fields);
 * List fields come back as ArrayList. Malformed JSON throws com.google.gson.JsonParseException.
 */
public final class JSONUtils {

    private static final Gson GSON = new Gson();

    private JSONUtils() {
    }

    /**
     * @return null for null or empty text
     */
    public static <T> T parseObject(String json, Class<T> cls) {
        return parseObject(json, (Type) cls);
    }

    /**
     * For generic types, e.g. a ParameterizedType read from a subclass's type argument.
     */
    public static <T> T parseObject(String json, Type type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    /**
     * Null fields are left out.
     */
    public static String toJSONString(Object object) {
        return GSON.toJson(object);
    }
}
