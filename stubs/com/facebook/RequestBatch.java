package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK 3.x RequestBatch: requests answered together, in order, on the
 * main thread, and then the batch callbacks.
 */
public class RequestBatch {

	public interface Callback {
		void onBatchCompleted(RequestBatch batch);
	}

	private final List<Request> requests = new ArrayList<Request>();

	private final List<Callback> callbacks = new ArrayList<Callback>();

	public void add(Request request) {
		requests.add(request);
	}

	public void addCallback(Callback callback) {
		callbacks.add(callback);
	}

	/**
	 * Returns nothing here, while the SDK's executeAsync returns the RequestAsyncTask it starts.
	 */
	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(() -> {
			for (Request request : requests) {
				request.run();
			}
			for (Callback callback : callbacks) {
				callback.onBatchCompleted(this);
			}
		});
	}
}
