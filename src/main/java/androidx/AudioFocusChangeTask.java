/*
 * Captures a focus change so that the listener's player receives it on whichever thread later runs
 * this task.
 */
package androidx;

/** Delivers one focus change to the listener's player. */
final class AudioFocusChangeTask implements Runnable {
    private final AudioFocusListener listener;
    private final int focusChange;

    AudioFocusChangeTask(AudioFocusListener listener, int focusChange) {
        this.listener = listener;
        this.focusChange = focusChange;
    }

    @Override
    public void run() {
        listener.player.onAudioFocusChange(focusChange);
    }
}
