/*
 * Lifecycle host that also exposes an OnBackPressedDispatcher for back presses.
 */
package androidx;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedHost extends LifecycleHost {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
