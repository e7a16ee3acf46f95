/*
 * Lists the gifts the server holds for this device and lets the user open or remove them. getList
 * checks connectivity and then runs a background task that posts the device's ANDROID_ID, parses
 * the JSON items and returns them to the UI thread. There, any item whose code already has a row
 * in the local DBClass store is dropped, and the rest go into the field list that the adapter and
 * both click listeners share. A tap opens C_GetCode with the item's details and closes this
 * screen. A confirmed long press writes the item into DBClass, which hides it from then on.
 */
package com.garrivio.android.workshop;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class D_MyGift extends Activity {
	ListView listView;
	MyGiftAdapter adapter;
	/**
	 * Rows currently shown. The adapter holds this same list object, and the click listeners index
	 * it by ListView position, so the two must always refer to the same list.
	 */
	ArrayList<ItemList> arrayList = new ArrayList<ItemList>();
	/**
	 * Sent as the "user" form field, so the server can pick the gifts for this device.
	 */
	private String android_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_d__my_gift);
		android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
		
		listView = (ListView) findViewById(R.id.listView1);
		
		getList();
		
		findViewById(R.id.imageView_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	public void getList(){
		// NetworkUtil returns a string, and only "Wifi" or "Mobile" count as connected. Any other
		// value shows the toast and sends no request, so the list stays empty.
		if(!NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Wifi") && !NetworkUtil.getConnectivityStatusString(getApplicationContext()).equals("Mobile")){ 
			Toast.makeText(getApplicationContext(), "No internet connection.", Toast.LENGTH_LONG).show();
		}else{
			// onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker
			// thread. The spinner is not cancelable, so it blocks input until onPostExecute
			// dismisses it.
			new AsyncTask<String, String, ArrayList<ItemList>>() {
				private ProgressDialog myProgress;
				@Override
				protected void onPreExecute() {
					myProgress = new ProgressDialog(D_MyGift.this);
			        myProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			        myProgress.setMessage("Connecting...");
			        myProgress.setTitle(null);
			        myProgress.setCancelable(false);
			        myProgress.show();
				}

				@Override
				protected ArrayList<ItemList> doInBackground(String... param) {
					// This local list shadows the field, so the worker thread never touches the
					// list the UI uses.
					ArrayList<ItemList> arrayList = new ArrayList<ItemList>();
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost("https://service.example/Az/apis/getList.php");
	
					// Add your data
					try {
						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
						nameValuePairs.add(new BasicNameValuePair("user", android_id));
						
						// The request body is the single url-encoded pair user=<ANDROID_ID>.
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	
						// Execute HTTP Post Request
						HttpResponse response = httpclient.execute(httppost);
	
						InputStream inputStream = response.getEntity().getContent();
						InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
	
						BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
	
						StringBuilder stringBuilder = new StringBuilder();
	
						String bufferedStrChunk = null;
						// readLine drops the line breaks, so the lines are joined with no
						// separator. This does not matter for the JSON parse.
						while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
							stringBuilder.append(bufferedStrChunk);
						}
						bufferedReader.close();
						httpclient.getConnectionManager().shutdown();
	
						Log.e("Test",  "" + stringBuilder.toString());
						
						try {
							// The expected shape is {"result":..., "item":[{...}]}. Items are read
							// only when result equals "Success"; any other result gives an empty
							// list.
							JSONObject jsonObject = new JSONObject(stringBuilder.toString().trim());
							String result = jsonObject.getString("result");
							
							if(result.equals("Success")){
								JSONArray json_item_array = jsonObject.getJSONArray("item");
								
								
								// getString throws when a key is missing, and the catch below ends
								// the loop. Items already parsed are kept. For example, if the
								// third item lacks "date_use", two items are returned.
								for(int i = 0;i<json_item_array.length();i++){
									JSONObject json_item_obj = json_item_array.getJSONObject(i);
									ItemList itemList = new ItemList();
									
									itemList.setResult(result);
									itemList.setName(json_item_obj.getString("name"));
									itemList.setDetail(json_item_obj.getString("detail"));
									itemList.setCode(json_item_obj.getString("code"));
									itemList.setImage(json_item_obj.getString("image"));
									itemList.setDate(json_item_obj.getString("date"));
									itemList.setLocation_use(json_item_obj.getString("location_use"));
									itemList.setDate_use(json_item_obj.getString("date_use"));
									arrayList.add(itemList);
								}
								
								
							}
						
						} catch (JSONException e) {
							Log.e("555", e.toString());
						}
	
					} catch (ClientProtocolException e) {
						// Network failures return null. JSON failures return the list parsed so
						// far, which may be empty.
						arrayList = null;
					} catch (IOException e) {
						arrayList = null;
					}
					return arrayList;
				}

				@Override
				protected void onPostExecute(final  ArrayList<ItemList> result) {
					// On null the spinner is closed and no adapter is set, with no message to the
					// user.
					if (result == null) {
						myProgress.dismiss();
						return;
					}
					
					// SelectData returns null when no row has this code, and only those items are
					// appended to the field list, which starts empty.
					for (int i = 0; i < result.size(); i++) {
						DBClass dbHelper = new DBClass(D_MyGift.this);
						String[] arrdata = dbHelper.SelectData(result.get(i).getCode());
						if(arrdata == null){
							arrayList.add(result.get(i));
						}
					}
					myProgress.dismiss();
					// The adapter receives the field list itself, so row positions match arrayList
					// indexes.
					adapter = new MyGiftAdapter(arrayList,D_MyGift.this);
					listView.setAdapter(adapter);
					
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							Intent intent = new Intent(D_MyGift.this,C_GetCode.class);
							intent.putExtra("result", "Success");
							intent.putExtra("code", arrayList.get(position).getCode());
							intent.putExtra("name", arrayList.get(position).getName());
							intent.putExtra("detail", arrayList.get(position).getDetail());
							intent.putExtra("date", arrayList.get(position).getDate());
							intent.putExtra("image", arrayList.get(position).getImage());
							intent.putExtra("location_use", arrayList.get(position).getLocation_use());
							// These flags are the reverse of the ones V_VideoView sends ("0" and
							// "1").
							intent.putExtra("hide_lauout_bottom", "1");
							intent.putExtra("hide_header", "0");
							Log.e("Num", ""+(position+1));
							// Position is 0-based, so the value sent is 1-based: the third row
							// sends "3".
							intent.putExtra("gift_num", ""+(position+1));
							startActivity(intent);
							// Finishing here keeps the back button from returning to a stale list.
							finish();
						}
					});
					listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

						@Override
						public boolean onItemLongClick(AdapterView<?> parent,
								View view, final int position, long id) {
							new AlertDialog.Builder(D_MyGift.this)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("Deleting..")
							.setMessage("Are you sure you want to delete ?")
							.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								// The item is stored with "Success" as its result, and its date is
								// passed for both of the last two arguments.
								public void onClick(DialogInterface dialog, int which) {
									DBClass dbHelper = new DBClass(D_MyGift.this);
									dbHelper.InsertData(arrayList.get(position).getCode(), 
											arrayList.get(position).getName(), 
											arrayList.get(position).getDetail(), 
											arrayList.get(position).getImage(), 
											arrayList.get(position).getDate(), 
											arrayList.get(position).getLocation_use(), 
											"Success", arrayList.get(position).getDate());
									
									// Rebuilds the list from the full server result captured by
									// the listener, querying the database again for each code. The
									// item just inserted is now found and left out. For example,
									// with codes A, B, C and a long press on B, the new list is A,
									// C.
									arrayList = new ArrayList<ItemList>();
									for (int i = 0; i < result.size(); i++) {
										DBClass dbHelper2 = new DBClass(D_MyGift.this);
										String[] arrdata = dbHelper2.SelectData(result.get(i).getCode());
										if(arrdata == null){
											Log.e("ITEM_ADD",result.get(i).getCode());
											arrayList.add(result.get(i));
										}else{
											Log.e("ITEM_REMOVE",result.get(i).getCode());
										}
									}
									// The field and the adapter now point to the same new list, so
									// later positions still line up.
									adapter.setNewData(arrayList);
									Toast.makeText(getApplicationContext(), "Gift has been removed.", Toast.LENGTH_LONG).show();
								}
							})
							.setNegativeButton("No", null)
							.show();
							
							// Returning true consumes the long press, so the click listener does
							// not also fire.
							return true;
						}
					});
					}
					 
			}.execute();
		}
	}
}
