/*
 * Sends layer-type reads and writes and the save-from-parent switch straight to View; setLayerType
 * is given a null paint.
 */
package android.support.v4.d;

import android.view.View;

class o extends n {
    @Override
    public final int a(View view) {
        return view.getLayerType();
    }

    @Override
    public final void a(View view, int type) {
        view.setLayerType(type, null);
    }

    @Override
    public final void c(View view) {
        view.setSaveFromParentEnabled(false);
    }
}
