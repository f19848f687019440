/*
 * Immutable pair of base url and html, both set once at construction.
 */
package androidx;

/** The page of an ad response: its html and the url it is loaded under. */
final class ResponseContext {
    final String baseUrl;
    final String html;

    ResponseContext(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
