package com.facebook.model;

/**
 * Stand-in for the Facebook SDK 3.x GraphUser: a user of the graph.
 */
public interface GraphUser extends GraphObject {

	/**
	 * The SDK's GraphUser also has getName and other fields.
	 */
	String getId();
}
