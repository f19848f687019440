/*
 * Holds one mutable int; the private constructor prevents creation from outside this class.
 */
package androidx;

final class Holder {
    int value;

    private Holder() {
    }
}
