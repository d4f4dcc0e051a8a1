/*
 * Operations that each API-level implementation provides; k's static methods forward to them.
 */
package android.support.v4.d;

import android.view.View;

interface v {
    int a(View view);
    void a(View view, int type);
    boolean b(View view);
    void c(View view);
}
