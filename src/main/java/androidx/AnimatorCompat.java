/*
 * Static helper that sets an ObjectAnimator's auto-cancel flag; the animator must be non-null.
 */
package androidx;

import android.animation.ObjectAnimator;

public class AnimatorCompat {
    public static void setAutoCancelCompat(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
