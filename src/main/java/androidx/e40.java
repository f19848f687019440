package androidx;

import java.io.IOException;
import java.util.Arrays;

/** A JSON token reader under short names, which selects names from fixed option lists. */
public class e40 extends JsonTokenReader {
    /** The tokens, in the order of {@link JsonTokenReader.Token}. */
    public enum b {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    /** The names a reader selects from; each is known by its index. */
    public static final class a {
        final String[] names;

        private a(String[] names) {
            this.names = names;
        }

        public static a a(String... names) {
            return new a(names.clone());
        }
    }

    public e40(String json) throws IOException {
        super(json);
    }

    /** Peeks the next token. */
    public b t0() {
        return b.values()[peek().ordinal()];
    }

    /** Begins an array. */
    public void f() {
        beginArray();
    }

    /** Ends an array. */
    public void E() {
        endArray();
    }

    /** Begins an object. */
    public void w() {
        beginObject();
    }

    /** Ends an object. */
    public void H() {
        endObject();
    }

    /** Whether another element follows. */
    public boolean L() {
        return hasNext();
    }

    /**
     * Consumes the next name and returns its index when it is one of the options; otherwise -1,
     * leaving the name (or other token) unread.
     */
    public int w0(a options) {
        if (peek() != Token.NAME) {
            return -1;
        }
        int index = Arrays.asList(options.names).indexOf(peekText());
        if (index >= 0) {
            nextName();
        }
        return index;
    }

    /** Skips a name. */
    public void x0() {
        nextName();
    }

    /** Skips a value. */
    public void A0() {
        skipValue();
    }
}
