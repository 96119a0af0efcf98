package com.longtailvideo.jwplayer.error;

/**
 * The error codes emitted by JW Player
 */
public enum ErrorCode {
	/**
	 * The error code has not been identified
	 */
	unknown,
	/**
	 * The player can not connect to the internet
	 */
	badConnection,
	/**
	 * The player can not be loaded
	 */
	cantLoadPlayer,
	/**
	 * The player could not play the video
	 */
	cantPlayVideo,
	/**
	 * The live stream is not currently active
	 */
	liveStreamDown,
	/**
	 * The player could not play protected content
	 */
	protectedContent,
	/**
	 * A technical error occurred in the player
	 */
	technicalError
}
