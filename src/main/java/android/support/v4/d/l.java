/*
 * Fallback implementation of v: layer type reads as 0, the layer-type and save-from-parent calls
 * do nothing, and overlapping rendering is always reported as true.
 */
package android.support.v4.d;

import android.view.View;

import java.util.WeakHashMap;

class l implements v {
    WeakHashMap<View, Object> a = null;

    @Override
    public int a(View view) {
        return 0;
    }

    @Override
    public void a(View view, int type) {
        // does nothing here
    }

    @Override
    public boolean b(View view) {
        return true; // assume overlapping rendering
    }

    @Override
    public void c(View view) {
    }
}
