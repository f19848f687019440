/*
 * Wraps a MediaPlayer, which is read through the static getPlayer accessor given an owner.
 */
package androidx;

import android.media.MediaPlayer;

/** Holds the player that a surface is handed to. */
final class SurfaceOwner {
    private final MediaPlayer player;

    SurfaceOwner(MediaPlayer player) {
        this.player = player;
    }

    static MediaPlayer getPlayer(SurfaceOwner owner) {
        return owner.player;
    }
}
