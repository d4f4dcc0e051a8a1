package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Net.HttpResponseListener: implementers write a(u) and a(Throwable), which
 * the real listener methods hand on to.
 */
public interface v extends Net.HttpResponseListener {

	/** handleHttpResponse(response) */
	void a(u httpResponse);

	/** failed(t) */
	void a(Throwable t);

	@Override
	default void handleHttpResponse(Net.HttpResponse httpResponse) {
		a(new u(httpResponse));
	}

	@Override
	default void failed(Throwable t) {
		a(t);
	}

	/**
	 * A cancelled request calls neither a(u) nor a(Throwable).
	 */
	@Override
	default void cancelled() {
	}
}
