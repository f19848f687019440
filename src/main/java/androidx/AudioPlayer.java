package androidx;

/** Plays audio and reacts to changes of audio focus. */
interface AudioPlayer {

    /** focusChange is an AudioManager.AUDIOFOCUS_* value. */
    void onAudioFocusChange(int focusChange);
}
