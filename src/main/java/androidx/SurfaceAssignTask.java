/*
 * Runnable that sets the stored surface on the owner's player, so the assignment happens on
 * whichever thread runs it.
 */
package androidx;

import android.view.Surface;

final class SurfaceAssignTask implements Runnable {
    final SurfaceOwner owner;
    final Surface surface;

    SurfaceAssignTask(SurfaceOwner owner, Surface surface) {
        this.owner = owner;
        this.surface = surface;
    }

    @Override
    public final void run() {
        SurfaceOwner.getPlayer(this.owner).setSurface(this.surface);
    }
}
