/*
 * Wraps JsonTokenReader with renamed methods, a TokenType that mirrors Token, and selectName.
 * selectName maps a name to its index in an Options list, so callers can switch on small ints;
 * KeyframeParser reads keyframes this way.
 */
package androidx;

import java.io.IOException;
import java.util.Arrays;

/** A JSON token reader that selects names from fixed option lists. */
public class JsonReader extends JsonTokenReader {
    /** The tokens, in the order of {@link JsonTokenReader.Token}. */
    public enum TokenType {
        /**
         * Must list the same constants in the same order as Token, because peekToken converts by
         * ordinal.
         */
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    /** The names a reader selects from; each is known by its index. */
    public static final class Options {
        final String[] names;

        private Options(String[] names) {
            this.names = names;
        }

        public static Options of(String... names) {
            // The names are copied, so later changes to the caller's array do not alter the
            // options.
            return new Options(names.clone());
        }
    }

    public JsonReader(String json) throws IOException {
        super(json);
    }

    /** Peeks the next token. */
    public TokenType peekToken() {
        return TokenType.values()[peek().ordinal()];
    }

    /** Begins an array. */
    public void openArray() {
        beginArray();
    }

    /** Ends an array. */
    public void closeArray() {
        endArray();
    }

    /** Begins an object. */
    public void openObject() {
        beginObject();
    }

    /** Ends an object. */
    public void closeObject() {
        endObject();
    }

    /** Whether another element follows. */
    public boolean hasNextElement() {
        return hasNext();
    }

    /**
     * Consumes the next name and returns its index when it is one of the options; otherwise -1,
     * leaving the name (or other token) unread.
     */
    public int selectName(Options options) {
        if (peek() != Token.NAME) {
            return -1;
        }
        // indexOf returns the first match, so a name listed twice always selects its lower index;
        // the name is consumed only on a match.
        int index = Arrays.asList(options.names).indexOf(peekText());
        if (index >= 0) {
            nextName();
        }
        return index;
    }

    /** Skips a name. */
    public void skipName() {
        nextName();
    }

    /** Skips a value. */
    public void skipNextValue() {
        skipValue();
    }
}
