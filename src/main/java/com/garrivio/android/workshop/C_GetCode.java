/*
 * Shows one gift-code screen built from intent extras. On a "Success" result, it spreads a
 * six-character code over six text boxes, fills the name, detail, expiry and place-of-use fields,
 * and loads the picture through the shared ImageLoader; any other result shows a fixed gift
 * picture instead. Two more extras hide or show the bottom bar and the header with its gift
 * number. The share icon opens a four-item dialog whose choice leads to a web page, a Facebook
 * post screen or an Instagram send. A Flurry session is opened in onStart and closed in onStop.
 */
package com.garrivio.android.workshop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrivio.android.lib.facebook.PostFacbookActivity;
import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.ImageLoader;

public class C_GetCode extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_c__get_code);
		// The cast requires the manifest to register AppicationX as the application class, since
		// it supplies the shared typefaces used below.
		AppicationX mApplication = (AppicationX)getApplication();
		((TextView)findViewById(R.id.textView4)).setTypeface(mApplication.getTypeFace(mApplication.NORMAL_FACE));
		// Only the exact string "Success" fills the fields; any other value takes the
		// fallback-picture branch. The extra has to be present because equals is called on it
		// directly.
		if(getIntent().getStringExtra("result").equals("Success")){
			Log.e("data",getIntent().getStringExtra("code"));
			// The code must hold at least six characters: characters 0 to 5 go to boxes C01 to
			// C06. For example, "AB12CD" puts A in C01 and D in C06, and any characters after the
			// sixth are not shown.
			String code = getIntent().getStringExtra("code");
			String name = getIntent().getStringExtra("name");
			String detail = getIntent().getStringExtra("detail");
			String date = getIntent().getStringExtra("date");
			String image =  getIntent().getStringExtra("image");
			String location_use =  getIntent().getStringExtra("location_use");
			
			((TextView)findViewById(R.id.TextView_C01)).setText(code.charAt(0)+"");
			((TextView)findViewById(R.id.TextView_C02)).setText(code.charAt(1)+"");
			((TextView)findViewById(R.id.TextView_C03)).setText(code.charAt(2)+"");
			((TextView)findViewById(R.id.TextView_C04)).setText(code.charAt(3)+"");
			((TextView)findViewById(R.id.TextView_C05)).setText(code.charAt(4)+"");
			((TextView)findViewById(R.id.TextView_C06)).setText(code.charAt(5)+"");
			
			((TextView)findViewById(R.id.textView_name)).setText(name+"");
			((TextView)findViewById(R.id.textView_detail)).setText(detail+"");
			((TextView)findViewById(R.id.textView_exp)).setText(date+"");	
			((TextView)findViewById(R.id.textView_locationuse)).setText(location_use+"");
			
			((TextView)findViewById(R.id.textView_name)).setTypeface(mApplication.getTypeFace(mApplication.NORMAL_FACE));
			((TextView)findViewById(R.id.textView_detail)).setTypeface(mApplication.getTypeFace(mApplication.NORMAL_FACE));
			((TextView)findViewById(R.id.textView_exp)).setTypeface(mApplication.getTypeFace(mApplication.NORMAL_FACE));
			((TextView)findViewById(R.id.textView_locationuse)).setTypeface(mApplication.getTypeFace(mApplication.NORMAL_FACE));
			
			// Appending "" turns a null image extra into the text "null" rather than handing null
			// to the loader.
			ImageLoader.getInstance().displayImage(image+"", (ImageView)findViewById(R.id.imageView_ar_back));
		}else{
			((ImageView)findViewById(R.id.imageView_ar_back)).setImageResource(R.drawable.gift6);
		}
		
		// Only "1" hides the bottom bar; any other value, such as "0", shows it. This extra also
		// has to be present.
		if(getIntent().getStringExtra("hide_lauout_bottom").equals("1")){
			findViewById(R.id.bottom_layout).setVisibility(View.GONE);
		}else{
			findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
		}
		
		// The header and the gift-number label are hidden or shown together, but the label's "Gift
		// No." text is set in both cases.
		if(getIntent().getStringExtra("hide_header").equals("1")){
			findViewById(R.id.LinearLayout_header).setVisibility(View.GONE);
			findViewById(R.id.gift_num).setVisibility(View.GONE);
		}else{
			findViewById(R.id.LinearLayout_header).setVisibility(View.VISIBLE);
			findViewById(R.id.gift_num).setVisibility(View.VISIBLE);
		}
		((TextView)findViewById(R.id.gift_num)).setText("Gift No."+getIntent().getStringExtra("gift_num"));
		
		
		// The home icon closes this screen through onBackPressed, returning to whatever activity
		// started it.
		findViewById(R.id.ImageView_home).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		// The my-gift icon and the back arrow both open D_MyGift and finish this screen, so
		// pressing back there does not come back here.
		findViewById(R.id.ImageView_mygift).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(C_GetCode.this, D_MyGift.class));
				finish();
			}
		});

		findViewById(R.id.imageView_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(C_GetCode.this, D_MyGift.class));
				finish();
			}
		});
		
		findViewById(R.id.ImageView_share).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alertSimpleListView();
			}
		});
	}
	/**
	 * This resource URI joins the package name with the drawable id and is passed as the picture
	 * for the Facebook share. It resolves only while that string matches the app's package.
	 */
	Uri path = Uri.parse("android.resource://com.garrivio.android.workshop/" + R.drawable.thumb_share);
	/**
	 * This fixed text is handed to the Facebook post screen as str_msg.
	 */
	String autotext = "Workshop มัลติเลเบลสโตร์ แหล่งรวมแฟชั่นที่ให้คุณได้เลือกช้อปปิ้งกับไอเท็ม"
							+ "ยอดฮิตราคาสุดพิเศษก่อนใคร ร่วมอัพเดตและ “Workshop” การแต่งตัวใน"
							+ "แบบที่คุณต้องการได้แล้วว"
							+ "ันนี้ที่ Workshop ทุกสาขา และล่าสุดที่ ชั้น 2 CentralFestival"
							+ " ChiangMai พบกับเกมส์และโปรโมชั่นสุดพิเศษฉลองเปิดร้านใหม่ แล้วพบกัน!!!> http://www.youtube.com/watch?v=y-5X1trRyXw";
	/**
	 * The index of the tapped entry picks the action, so the order of items must match the if
	 * chain. Entries 0 and 1 open G_Webview with a URL extra, 2 logs a Flurry event and opens the
	 * Facebook post screen with path and autotext, and 3 calls share_instagram.
	 */
	public void alertSimpleListView() {

		final CharSequence[] items = { "Visit Facebook Page Website",
				"Visit Instagram Website","Facebook","Instagram"};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Share");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				Intent i;
				if(item == 0){
					i = new Intent(C_GetCode.this, G_Webview.class);
					i.putExtra("URL", "https://www.facebook.com/examplestorepage");
					startActivity(i);
				}else if(item == 1){
					i = new Intent(C_GetCode.this, G_Webview.class);
					i.putExtra("URL", "http://instagram.com/examplestorepage");
					startActivity(i);
				}else if(item == 2){
					FlurryAgent.logEvent("ShareFacebook");
					i = new Intent(C_GetCode.this, PostFacbookActivity.class);
					i.putExtra("path_img", path);
					i.putExtra("str_msg", autotext);
					startActivity(i);
				}else if (item == 3) {
					share_instagram();	
				}
				Log.e("Name: ", item + "::" + items[item].toString());

				// The dialog is dismissed after the chosen activity has been started.
				dialog.dismiss();
				
			}
		}).show();
	}
	/**
	 * Back only finishes this activity; the home icon reuses this same path.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * When Instagram is installed, this decodes thumb_share, writes it into the device's media
	 * store to obtain a content URI, and sends that image with ACTION_SEND. Otherwise it opens the
	 * store page for Instagram through a market URI. Each share adds a new copy of the picture to
	 * the media store.
	 */
	private void share_instagram() {
		
		// A launch intent exists only when Instagram is installed
		Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
		if (launchIntent != null) {

			Intent waIntent = new Intent();
			waIntent.setAction(Intent.ACTION_SEND);
			// Naming the package sends the intent straight to Instagram without showing a chooser.
			waIntent.setPackage("com.instagram.android");

			Bitmap bi = BitmapFactory.decodeResource(getResources(), R.drawable.thumb_share);
			String path = MediaStore.Images.Media.insertImage(getContentResolver(), bi,"I am Happy", "Share happy !");
			// null when the image store refuses the picture: nothing to share.
			if (path == null) {
				return;
			}
			Uri imageUri = Uri.parse(path);
			waIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);

			// set the correct intent type
			waIntent.setType("image/jpeg");

			startActivity(waIntent);
		} else {
			Intent goToMarket = new Intent(Intent.ACTION_VIEW);
			// This flag starts the store page in its own task, separate from this app's back
			// stack.
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			goToMarket.setData(Uri.parse("market://details?id=com.instagram.android"));
			startActivity(goToMarket);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// This call pairs with onEndSession in onStop, so a session covers the time the screen is
		// visible.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
}
