package androidx;

import java.util.concurrent.CompletableFuture;

/** A future that its producer completes with a value or an error, or that a caller cancels. */
class BaseFuture extends CompletableFuture<Object> {
}
