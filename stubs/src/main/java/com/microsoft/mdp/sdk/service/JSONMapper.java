// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** JSON to model objects and back, with Gson. */
public final class JSONMapper {
    private static final Gson GSON = new Gson();

    private JSONMapper() {
    }

    public static <T> T createAndValidateObject(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> createAndValidateCollection(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        List<T> read = GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        if (read != null) {
            list.addAll(read);
        }
        return list;
    }

    /** Declares the Jackson failure its callers catch; Gson writes any collection. */
    public static String createJSONStringFromCollection(Collection<?> collection) throws JsonProcessingException {
        return GSON.toJson(collection);
    }
}
