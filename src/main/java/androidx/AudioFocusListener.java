/*
 * Posts each audio focus change to the given handler as a task that carries this listener and the
 * change code, so the player reacts on the handler's thread instead of the caller's.
 */
package androidx;

import android.media.AudioManager;
import android.os.Handler;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final AudioPlayer player;
    private final Handler handler;

    public AudioFocusListener(AudioPlayer player, Handler handler) {
        this.player = player;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        this.handler.post(new AudioFocusChangeTask(this, focusChange));
    }
}
