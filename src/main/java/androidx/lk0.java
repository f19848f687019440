package androidx;

/** Failure of the video cache proxy: its source, its cache or a request. */
class lk0 extends Exception {

    lk0(String message) {
        super(message);
    }

    lk0(String message, Throwable cause) {
        super(message, cause);
    }
}
