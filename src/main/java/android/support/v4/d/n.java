package android.support.v4.d;

/**
 * The type chosen for API 9 and above; adds nothing to the behaviour inherited from m.
 */
class n extends m {
}
