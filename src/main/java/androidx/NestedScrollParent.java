package androidx;

import androidx.core.view.NestedScrollingParent2;

/** A view group that takes part in nested scrolling as the parent. */
public interface NestedScrollParent extends NestedScrollingParent2 {
}
