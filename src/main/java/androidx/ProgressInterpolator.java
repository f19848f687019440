/*
 * Interpolator that also reports a current progress value through getProgress.
 */
package androidx;

import android.view.animation.Interpolator;

public abstract class ProgressInterpolator implements Interpolator {
    public abstract float getProgress();
}
