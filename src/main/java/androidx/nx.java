package androidx;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON conversion for stored values, handed on to Gson.
 */
public class nx {
    private final Gson gson = new Gson();

    /** Parses json into the given type; an empty string gives null. */
    public <T> T j(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** Writes the value as one JSON string. */
    public String r(Object value) {
        return gson.toJson(value);
    }
}
