package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x FacebookRequestError: why a graph request failed, and what the
 * user should be told.
 */
public final class FacebookRequestError {

	public enum Category {
		AUTHENTICATION_RETRY,
		AUTHENTICATION_REOPEN_SESSION,
		PERMISSION,
		SERVER,
		THROTTLING,
		BAD_REQUEST,
		CLIENT
	}

	private final Category category;

	private final String errorMessage;

	private final boolean shouldNotifyUser;

	private final int userActionMessageId;

	/**
	 * @param userActionMessageId a string resource telling the user what to do
	 */
	public FacebookRequestError(Category category, String errorMessage, boolean shouldNotifyUser,
			int userActionMessageId) {
		this.category = category;
		this.errorMessage = errorMessage;
		this.shouldNotifyUser = shouldNotifyUser;
		this.userActionMessageId = userActionMessageId;
	}

	public Category getCategory() {
		return category;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public boolean shouldNotifyUser() {
		return shouldNotifyUser;
	}

	public int getUserActionMessageId() {
		return userActionMessageId;
	}

	@Override
	public String toString() {
		return "FacebookRequestError: " + category + ": " + errorMessage;
	}
}
