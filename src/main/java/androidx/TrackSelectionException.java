package androidx;

/** Raised when tracks cannot be selected. */
public class TrackSelectionException extends Exception {
}
