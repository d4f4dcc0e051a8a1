package android.support.v4.d;

/**
 * The type chosen for API 17 and above; adds nothing to the behaviour inherited from q.
 */
class r extends q {
}
