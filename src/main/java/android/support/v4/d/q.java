/*
 * Answers the overlapping-rendering query with the view's own hasOverlappingRendering.
 */
package android.support.v4.d;

import android.view.View;

class q extends p {
    @Override
    public final boolean b(View view) {
        return view.hasOverlappingRendering();
    }
}
