/*
 * Covers two small playback helpers. SurfaceAssignTask, when run, passes its surface to the
 * MediaPlayer held by a SurfaceOwner. AudioFocusListener hands each focus change to a callback by
 * posting it to a Handler rather than calling the callback directly.
 */
package androidx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybackTasksTest {

    @Test
    public void surfaceAssignTaskHandsTheSurfaceToTheOwnersPlayer() {
        List<Surface> given = new ArrayList<>();
        // Overriding setSurface records its argument, so the test sees exactly which surface the
        // task passed and how many times.
        MediaPlayer player = new MediaPlayer() {
            @Override
            public void setSurface(Surface surface) {
                given.add(surface);
            }
        };
        Surface surface = new Surface(new SurfaceTexture(0));
        new SurfaceAssignTask(new SurfaceOwner(player), surface).run();
        assertEquals(List.of(surface), given);
    }

    @Test
    public void audioFocusListenerPostsEachChangeToItsHandler() {
        List<Integer> changes = new ArrayList<>();
        // The listener posts to the main looper's handler, and under Robolectric that looper runs
        // posted work only when idled.
        AudioFocusListener listener = new AudioFocusListener(changes::add, new Handler(Looper.getMainLooper()));
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // Nothing arrives before idling, which shows delivery is posted rather than synchronous;
        // after idle both changes arrive in the order they were given.
        assertTrue(changes.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_GAIN), changes);
    }
}
