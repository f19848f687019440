/*
 * Nested scroll parent callback that also receives the scroll type and a consumed-distance array.
 */
package androidx;

import android.view.View;

public interface NestedScrollListener extends NestedScrollParent {
    void onNestedScroll(View target, int offsetX, int offsetY, int deltaX, int deltaY, int type, int[] consumed);
}
