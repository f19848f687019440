/*
 * Tokenizes the whole JSON text in the constructor into two parallel lists, token kinds and their
 * texts, then hands them out through a cursor. peek and peekText look at the cursor, take checks
 * the expected kind and advances it, and skipValue walks past a nested value by counting depth. An
 * END_DOCUMENT token always closes the lists, so hasNext is false at the end of input.
 */
package androidx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads a JSON text one token at a time. */
public class JsonTokenReader {
    public enum Token {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    /**
     * Parallel to texts: index i of both describes token i, and texts holds null for brackets and
     * END_DOCUMENT.
     */
    private final List<Token> tokens = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    /**
     * Index of the next unread token; only take and skipValue advance it.
     */
    private int position;

    public JsonTokenReader(String json) throws IOException {
        int i = 0;
        while (i < json.length()) {
            char c = json.charAt(i);
            // Commas and colons produce no token; a name is told apart instead by the colon that
            // follows it.
            if (Character.isWhitespace(c) || c == ',' || c == ':') {
                i++;
            } else if (c == '[' || c == ']' || c == '{' || c == '}') {
                add(c == '[' ? Token.BEGIN_ARRAY : c == ']' ? Token.END_ARRAY : c == '{' ? Token.BEGIN_OBJECT : Token.END_OBJECT, null);
                i++;
            } else if (c == '"') {
                StringBuilder text = new StringBuilder();
                // Reads up to the closing quote while decoding escapes; an escaped quote is
                // appended as a character, so it does not end the loop.
                for (i++; json.charAt(i) != '"'; i++) {
                    char ch = json.charAt(i);
                    if (ch == '\\') {
                        ch = json.charAt(++i);
                        if (ch == 'u') {
                            // The four hex digits after u give the character; i then points at the
                            // last digit, and the loop step moves past it.
                            ch = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else {
                            int escape = "bfnrt".indexOf(ch);
                            // b, f, n, r and t map to their control characters; any other escaped
                            // character, such as / or a backslash, stands for itself.
                            ch = escape < 0 ? ch : "\b\f\n\r\t".charAt(escape);
                        }
                    }
                    text.append(ch);
                }
                // Steps past the closing quote, then looks ahead over whitespace without moving i.
                int next = ++i;
                while (next < json.length() && Character.isWhitespace(json.charAt(next))) {
                    next++;
                }
                // A string followed by a colon becomes NAME, otherwise STRING: in {"a": "b"}, a is
                // a NAME and b a STRING.
                add(next < json.length() && json.charAt(next) == ':' ? Token.NAME : Token.STRING, text.toString());
            } else {
                int start = i;
                // Gathers a bare word of letters, digits and the characters + - . which covers
                // true, false, null and numbers like -1.5e+3.
                while (i < json.length() && (Character.isLetterOrDigit(json.charAt(i)) || "+-.".indexOf(json.charAt(i)) >= 0)) {
                    i++;
                }
                String word = json.substring(start, i);
                if (word.equals("true") || word.equals("false")) {
                    add(Token.BOOLEAN, word);
                } else if (word.equals("null")) {
                    add(Token.NULL, word);
                } else if (!word.isEmpty() && (Character.isDigit(c) || c == '-')) {
                    add(Token.NUMBER, word);
                } else {
                    throw new IOException("Unexpected character '" + c + "' at " + start);
                }
            }
        }
        // hasNext stops at this final token, and take reports it when the input runs out.
        add(Token.END_DOCUMENT, null);
    }

    private void add(Token token, String text) {
        tokens.add(token);
        texts.add(text);
    }

    public Token peek() {
        return tokens.get(position);
    }

    /** The text of the next token: a name, a string or a number. */
    String peekText() {
        return texts.get(position);
    }

    private String take(Token expected) {
        if (peek() != expected) {
            // A mismatch reports the token index, for example nextName called on a STRING at index
            // 3.
            throw new IllegalStateException("Expected " + expected + " but was " + peek() + " at token " + position);
        }
        return texts.get(position++);
    }

    public void beginArray() {
        take(Token.BEGIN_ARRAY);
    }

    public void endArray() {
        take(Token.END_ARRAY);
    }

    public void beginObject() {
        take(Token.BEGIN_OBJECT);
    }

    public void endObject() {
        take(Token.END_OBJECT);
    }

    /** Whether the current array or object has another element. */
    public boolean hasNext() {
        Token token = peek();
        return token != Token.END_ARRAY && token != Token.END_OBJECT && token != Token.END_DOCUMENT;
    }

    public String nextName() {
        return take(Token.NAME);
    }

    public double nextDouble() {
        // Double.parseDouble reads the text, so any form it rejects throws NumberFormatException
        // here.
        return Double.parseDouble(take(Token.NUMBER));
    }

    /** Skips the next value with all it holds; a name alone is skipped when one comes next. */
    public void skipValue() {
        // BEGIN tokens add one to depth and END tokens take one away, and the loop stops once
        // depth is back at zero; a scalar or NAME stops after one token. [1, [2]] consumes six
        // tokens.
        int depth = 0;
        do {
            Token token = tokens.get(position++);
            if (token == Token.BEGIN_ARRAY || token == Token.BEGIN_OBJECT) {
                depth++;
            } else if (token == Token.END_ARRAY || token == Token.END_OBJECT) {
                depth--;
            }
        } while (depth > 0);
    }
}
