/*
 * Future whose cancel first tells the owning PendingRequest through cancelPending, then runs the
 * base cancel and returns its result.
 */
package androidx;

final class CancelAwareFuture extends BaseFuture {
    final PendingRequest owner;

    CancelAwareFuture(PendingRequest owner) {
        this.owner = owner;
    }

    @Override // androidx.BaseFuture
    public final boolean cancel(boolean mayInterruptIfRunning) {
        PendingRequest.cancelPending(this.owner);
        return super.cancel(mayInterruptIfRunning);
    }
}
