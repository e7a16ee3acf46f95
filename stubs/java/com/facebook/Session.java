package com.facebook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's sign-in and posting (not rebuilt): no network. Opening a session
 * signs in as one local user, and each post (message and picture bytes) is kept in this process,
 * where a run reads it back through {@link #getPosts()}.
 */
public final class Session {

	public interface StatusCallback {
		void call(Session session);
	}

	/** One post on the local user's wall. */
	public static final class Post {
		public final String user;
		public final String message;
		public final byte[] picture;

		Post(String user, String message, byte[] picture) {
			this.user = user;
			this.message = message;
			this.picture = picture;
		}
	}

	public static final String LOCAL_USER = "Local User";

	private static final List<Post> POSTS = Collections.synchronizedList(new ArrayList<Post>());

	private final String userName;

	private Session(String userName) {
		this.userName = userName;
	}

	/** Signs in as the local user and hands the open session to the callback. */
	public static void openActiveSession(Activity activity, StatusCallback callback) {
		callback.call(new Session(LOCAL_USER));
	}

	public String getUserName() {
		return userName;
	}

	public void postPhoto(String message, byte[] picture) {
		POSTS.add(new Post(userName, message, picture));
	}

	public static List<Post> getPosts() {
		return new ArrayList<Post>(POSTS);
	}
}
