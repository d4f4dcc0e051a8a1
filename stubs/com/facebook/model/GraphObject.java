package com.facebook.model;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK 3.x GraphObject: a graph answer read over its JSON object.
 */
public interface GraphObject {

	Object getProperty(String name);

	JSONObject getInnerJSONObject();

	/**
	 * Makes graph objects over JSON objects.
	 */
	final class Factory {

		private Factory() {
		}

		public static <T extends GraphObject> T create(JSONObject json, Class<T> type) {
			// The cast fails for types beyond GraphUser here, while the SDK proxies any graph
			// interface.
			return type.cast(new Json(json));
		}

		/**
		 * Every stand-in graph type over one JSON object.
		 */
		private static final class Json implements GraphUser {

			private final JSONObject json;

			Json(JSONObject json) {
				this.json = json;
			}

			@Override
			public Object getProperty(String name) {
				return json.opt(name);
			}

			@Override
			public JSONObject getInnerJSONObject() {
				return json;
			}

			@Override
			public String getId() {
				return json.optString("id", null);
			}
		}
	}
}
