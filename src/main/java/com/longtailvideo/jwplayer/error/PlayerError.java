package com.longtailvideo.jwplayer.error;

/**
 * An error emitted by JW Player, with its message and error code
 */
public final class PlayerError {
	public final String message;

	public final ErrorCode errorCode;

	/**
	 * Both fields are final, so an error never changes after construction.
	 */
	public PlayerError(final String message, final ErrorCode errorCode) {
		this.message = message;
		this.errorCode = errorCode;
	}
}
