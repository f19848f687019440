package androidx;

import androidx.lifecycle.LifecycleOwner;

/** A host that has an Android lifecycle. */
public interface LifecycleHost extends LifecycleOwner {
}
