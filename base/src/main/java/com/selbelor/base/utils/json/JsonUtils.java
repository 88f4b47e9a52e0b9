package com.selbelor.base.utils.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collection;

/**
 * JSON text to objects (Jackson); properties the target does not have are ignored.
 */
public abstract class JsonUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T convertValue(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }

    /** A collection of elementType; the key type is not used by collections. */
    @SuppressWarnings("unchecked")
    public static <T> T convertCollection(String json, Class<?> collectionType, Class<?> keyType, Class<?> elementType)
            throws IOException {
        return MAPPER.readValue(json, MAPPER.getTypeFactory()
                .constructCollectionType((Class<? extends Collection<?>>) collectionType, elementType));
    }
}
