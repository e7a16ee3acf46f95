/*
 * Holds the shared static int VIDEO_PLAYED, set to 10001.
 */
package com.garrivio.android.workshop;

public class Result {
	public static int VIDEO_PLAYED = 10001;
}
