package android.support.v4.d;

import android.os.Build;
import android.view.View;

/**
 * Dispatches view calls to the implementation matching the running API level.
 */
public final class k {
    /**
     * Chosen once in the static block below and shared by every call on this class.
     */
    static v a;

    static {
        final int sdk = Build.VERSION.SDK_INT;
        // Checks run from the highest API level down, so the first match is the most specific
        // implementation; moving a lower check earlier would shadow the higher ones.
        if (sdk >= 21) {
            a = new u();
        } else if (sdk >= 19) {
            a = new t();
        } else if (sdk >= 17) {
            a = new r();
        } else if (sdk >= 16) {
            a = new q();
        } else if (sdk >= 14) {
            a = new p();
        } else if (sdk >= 11) {
            a = new o();
        } else if (sdk >= 9) {
            a = new n();
        } else if (sdk >= 7) {
            a = new m();
        } else {
            a = new l();
        }
    }

    // layer type of the view
    public static int a(View view) {
        return a.a(view);
    }

    // sets the layer type of the view
    public static void a(View view, int type) {
        a.a(view, type);
    }

    // stops the view from being saved together with its parent
    public static void b(View view) {
        a.c(view);
    }

    // whether the view has overlapping rendering
    public static boolean c(View view) {
        return a.b(view);
    }
}
