/*
 * Plays a video bundled as a raw resource. When it completes or is skipped, two images are hidden
 * and the get-code and my-gift buttons appear. Get-code posts the device's ANDROID_ID, parses the
 * reply into a seven-slot array and opens C_GetCode with it as extras. My-gift opens D_MyGift.
 * Both buttons close this screen. onPause saves the playback position and onResume seeks back to
 * it, or to the end once the finish flag is set. A FlurryAgent session spans onStart to onStop.
 */
package com.garrivio.android.workshop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.flurry.android.FlurryAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class V_VideoView extends Activity{
	/*	initial variables of class */
	VideoView view;
	private int stopPosition;
	ImageView ImageView_getCode;
	private ImageView imageView_My_gift,ImageView01,ImageView02;
	String android_id;
	/**
	 * Playback position in milliseconds, saved in onPause. It starts at 0, so the first onResume
	 * seeks to the start.
	 */
	private int media_length;
	/**
	 * Set on completion, on skip, or after get-code succeeds. It makes onResume seek to the end
	 * instead of the saved position. It is a field, separate from the finish() method.
	 */
	boolean finish = false;
	private SharedPreferences sharedPreferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPreferences = getSharedPreferences(this.getPackageName(), MODE_PRIVATE);
		setContentView(R.layout.activity_v__video_view);
		// find views of the layout
		ImageView_getCode = (ImageView) findViewById(R.id.ImageView_getCode);
		imageView_My_gift = (ImageView) findViewById(R.id.imageView_My_gift);
		ImageView01 = (ImageView) findViewById(R.id.ImageView01);
		ImageView02 = (ImageView) findViewById(R.id.ImageView02);
		//get android id of device
		android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
		

		view = (VideoView) findViewById(R.id.view_of_video);
		
		// An android.resource URI that points to the raw resource by its id.
		String uriPath = "android.resource://" + getPackageName() + "/" + R.raw.workshop;
		view.setVideoURI(Uri.parse(uriPath));
		// onResume runs after onCreate and also seeks and calls start, so playback begins there as
		// well.
		view.start();

		SharedPreferences.Editor editor = sharedPreferences.edit();
		// commit writes the value synchronously before onCreate goes on.
		editor.putBoolean("onPause", false);
		editor.commit();

		view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			// Shows the same end state as the skip button, but stops through the MediaPlayer
			// instead of stopPlayback.
			public void onCompletion(MediaPlayer mp) {
				ImageView01.setVisibility(View.GONE);
				ImageView02.setVisibility(View.GONE);
				ImageView_getCode.setVisibility(View.VISIBLE);
				imageView_My_gift.setVisibility(View.VISIBLE);
				finish = true;
				mp.stop();
			}
		});
		
		findViewById(R.id.ImageView_getCode).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The same connectivity rule as in D_MyGift: only "Wifi" or "Mobile" send a
				// request.
				if(!NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Wifi") && !NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Mobile")){ 
					Toast.makeText(getApplicationContext(), "No internet connection.", Toast.LENGTH_LONG).show();
				}else{
					new AsyncTask<String, String, String[]>() {
						private ProgressDialog myProgress;

						@Override
						protected void onPreExecute() {
							myProgress = new ProgressDialog(V_VideoView.this);
					        myProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					        myProgress.setMessage("Connecting...");
					        myProgress.setTitle(null);
					        myProgress.setCancelable(false);
					        myProgress.show();
						}

						@Override
						protected String[] doInBackground(String... param) {
							// The slots are result, code, name, detail, date, image and
							// location_use. Any slot not filled stays null.
							String[] data = new String[7];

							HttpClient httpclient = new DefaultHttpClient();
							HttpPost httppost = new HttpPost("https://service.example/Az/apis/getCode.php");

							// Add your data
							try {
								List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
								nameValuePairs.add(new BasicNameValuePair("user", android_id));
								
								httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

								// Execute HTTP Post Request
								HttpResponse response = httpclient.execute(httppost);

								InputStream inputStream = response.getEntity().getContent();
								InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

								BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

								StringBuilder stringBuilder = new StringBuilder();

								String bufferedStrChunk = null;
								while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
									stringBuilder.append(bufferedStrChunk);
								}
								bufferedReader.close();
								httpclient.getConnectionManager().shutdown();

								Log.e("Test",  "" + stringBuilder.toString());
								
								try {
									JSONObject jsonObject = new JSONObject(stringBuilder.toString().trim());

									// getString throws on a missing key, and the catch leaves
									// every later slot null but still returns the array. For
									// example, a reply with result and code but no date yields
									// nulls from index 4 on, and C_GetCode still opens.
									data[0] = jsonObject.getString("result");
									data[1] = jsonObject.getString("code");
									if(data[0].equals("Success")){
										// name and detail come from the nested "massage" object,
										// and only when result is "Success".
										JSONObject jsonObject_Mess = jsonObject.getJSONObject("massage");
										
										data[2] = jsonObject_Mess.getString("name");
										data[3] = jsonObject_Mess.getString("detail");
									}
									data[4] = jsonObject.getString("date");
									
									data[5] = jsonObject.getString("image");
									data[6] = jsonObject.getString("location_use");
								} catch (JSONException e) {
									Log.e("555", e.toString());
								}

							} catch (ClientProtocolException e) {
								// A null result tells onPostExecute to skip opening C_GetCode.
								data = null;

							} catch (IOException e) {
								data = null;

							}

							return data;
						}

						@Override
						protected void onPostExecute(String[] result) {
							// The event is logged before the null check, so failed requests are
							// counted too.
							FlurryAgent.logEvent("GetCode");
							myProgress.dismiss();
							if (result == null) {
								return;
							}
							Intent intent = new Intent(V_VideoView.this,C_GetCode.class);
							intent.putExtra("result", result[0]);
							intent.putExtra("code", result[1]);
							intent.putExtra("name", result[2]);
							intent.putExtra("detail", result[3]);
							intent.putExtra("date", result[4]);
							intent.putExtra("image", result[5]);
							intent.putExtra("location_use", result[6]);
							// These flags and the "0" gift number differ from the values D_MyGift
							// sends.
							intent.putExtra("hide_lauout_bottom", "0");
							intent.putExtra("hide_header", "1");
							intent.putExtra("gift_num", "0");
							startActivity(intent);
							finish();
							finish = true;
						}			 
					}.execute();
				}
			}
		});
		
		
		findViewById(R.id.imageView_Skip).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.e("imageView_Skip", "imageView_Skip");
				ImageView01.setVisibility(View.GONE);
				ImageView02.setVisibility(View.GONE);
				ImageView_getCode.setVisibility(View.VISIBLE);
				imageView_My_gift.setVisibility(View.VISIBLE);
				// Stops playback and sets the same end state as completion.
				view.stopPlayback();
				finish = true;
			}
		});
		
		findViewById(R.id.imageView_My_gift).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(V_VideoView.this,D_MyGift.class));
				finish();
			}
		});

	}

	@Override
	public void onBackPressed() {
		// A caller that started this activity for a result receives RESULT_OK on back.
		setResult(RESULT_OK);
		finish();
	}

	// called after onCreate state and after onPause state.
	@Override
	protected void onResume() {
		super.onResume();
		if(finish){
			// Seeks to the duration, so resuming after the end starts at the last position instead
			// of replaying.
			view.seekTo(view.getDuration());
			view.start();
		}else{
			view.seekTo(media_length);
			view.start();
		}
	}

	// called when press home button or others state.
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing first means the saved position matches where playback stopped.
		view.pause();
		media_length = view.getCurrentPosition();
	}

	// called when the orientation of device is changed.

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with onEndSession in onStop, so each visible period is one session.
		FlurryAgent.onStartSession(this,"YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
