package com.velnoren.sensinetwork.util;

import com.velnoren.sensinetwork.signalr.parser.DiffResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSONParser class to handle serialization and deserialization
 */
public class JSONParser
{
    private static Gson parser;

    /**
     * A single Gson is built once and shared by all callers. The DiffResponse exclusion strategy
     * applies to every object serialized or parsed here, not just DiffResponse.
     */
    static
    {
        parser = new GsonBuilder()
                .setExclusionStrategies(new DiffResponse.DiffResponseExclusion())
                .create();
    }

    /**
     * Return the serialized JSON for the given obj
     * @param object object to serialize
     * @return JSON string
     */
    public static String toJSON(Object object)
    {
        return parser.toJson(object);
    }

    /**
     * Return a deserialized JSON string as the given class type
     * @param type of object to use as deserialization return type
     * @param json serialized data to be deserialized
     * @return deserialized object
     */
    public static <T> T fromJSON(String json, Class<T> type)
    {
        return parser.fromJson(json, type);
    }
}
