/*
 * Lets the user edit a message and post it with a picture through a Facebook Session. onCreate
 * fills the editor from the intent and wires up two buttons. Post opens the active session, and
 * its callback calls post; Cancel just finishes. post calls readPicture before it hands anything
 * to the session, so an unreadable picture means nothing is posted and the screen stays open.
 */
package com.garrivio.android.lib.facebook;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.Session;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Posts a message with a picture to Facebook. The message comes in the "str_msg" extra and can be
 * edited; the picture is read from the "path_img" Uri.
 */
public class PostFacbookActivity extends Activity {

	private EditText edt_msg;
	private Uri path_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_fb_act);
		edt_msg = (EditText) findViewById(R.id.edt_msg);
		edt_msg.setText(getIntent().getStringExtra("str_msg"));
		path_img = getIntent().getParcelableExtra("path_img");

		findViewById(R.id.btn_post).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Session.openActiveSession(PostFacbookActivity.this, new Session.StatusCallback() {
					@Override
					public void call(Session session) {
						post(session);
					}
				});
			}
		});
		findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void post(Session session) {
		try {
			// The arguments are evaluated first, so an IOException from readPicture skips
			// postPhoto, the toast and finish.
			session.postPhoto(edt_msg.getText().toString(), readPicture());
			Toast.makeText(this, "Posted to Facebook as " + session.getUserName() + ".", Toast.LENGTH_LONG).show();
			finish();
		} catch (IOException e) {
			Log.e("PostFacbookActivity", "picture", e);
			Toast.makeText(this, "The picture could not be read.", Toast.LENGTH_LONG).show();
		}
	}

	private byte[] readPicture() throws IOException {
		InputStream in = getContentResolver().openInputStream(path_img);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Copies in 8192-byte chunks until read returns -1. A 20000-byte picture takes reads
			// of 8192, 8192 and 3616 bytes.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			// Closes the stream whether the copy succeeds or throws.
			in.close();
		}
	}
}
