package android.support.v4.d;

/**
 * The type chosen for API 19 and above; adds nothing to the behaviour inherited from r.
 */
class t extends r {
}
