/*
 * Checks that the instant-app lookup returns the package manager's answer and asks for the package
 * manager only once per application context, and that the animator helper sets the auto-cancel
 * flag. CountingContext returns itself as its application context, so every lookup made through it
 * is counted.
 */
package androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InstantAppCheckerTest {

    /** An application context that counts how often its package manager is asked for. */
    static final class CountingContext extends ContextWrapper {
        int lookups;

        CountingContext() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public Context getApplicationContext() {
            return this;
        }

        @Override
        public PackageManager getPackageManager() {
            lookups++;
            return super.getPackageManager();
        }
    }

    @Test
    public void answersFromThePackageManagerCachedPerApplicationContext() {
        CountingContext first = new CountingContext();
        // The expected value is read through the base context, so the counter on first stays
        // untouched by the assertion itself.
        assertEquals(first.getBaseContext().getPackageManager().isInstantApp(), InstantAppChecker.checkInstantApp(first));
        InstantAppChecker.checkInstantApp(first);
        // The repeated call is answered without a second package manager lookup.
        assertEquals(1, first.lookups);
        CountingContext second = new CountingContext();
        // A fresh context triggers its own lookup, so the cache is kept per application context
        // rather than once for the process.
        InstantAppChecker.checkInstantApp(second);
        assertEquals(1, second.lookups);
    }

    @Test
    public void animatorCompatSetsAutoCancel() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(new View(RuntimeEnvironment.getApplication()), "alpha", 0f, 1f);
        AnimatorCompat.setAutoCancelCompat(animator, true);
        // mAutoCancel is read by reflection because the animator exposes no getter for it.
        assertTrue(ReflectionHelpers.<Boolean>getField(animator, "mAutoCancel"));
    }
}
