package androidx;

/** Receives the outcome of a future: its value, or the error it failed with. */
interface ResultCallback2 {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
