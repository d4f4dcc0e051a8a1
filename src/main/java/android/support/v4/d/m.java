package android.support.v4.d;

/**
 * The type chosen for API 7 and above; adds nothing to the behaviour inherited from l.
 */
class m extends l {
}
