package com.facebook;

import com.facebook.model.GraphObject;

/**
 * Stand-in for the Facebook SDK 3.x Response: the body or the error one request got.
 */
public class Response {

	private final GraphObject graphObject;

	private final FacebookRequestError error;

	/**
	 * The SDK's Response also offers getConnection and getRawResponse.
	 */
	Response(GraphObject graphObject, FacebookRequestError error) {
		this.graphObject = graphObject;
		this.error = error;
	}

	public FacebookRequestError getError() {
		return error;
	}

	public GraphObject getGraphObject() {
		return graphObject;
	}
}
