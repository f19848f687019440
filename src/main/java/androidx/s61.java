package androidx;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for nx: create an anonymous subclass, as in new s61<List<String>>(){}.
 */
public abstract class s61<T> {
    private final Type type;

    protected s61() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type d() {
        return type;
    }
}
