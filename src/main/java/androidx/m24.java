package androidx;

/**
 * A product made from the value of its provider.
 */
public final class m24 {
    public final Object a;

    public m24(Object value) {
        this.a = value;
    }
}
