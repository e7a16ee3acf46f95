/*
 * Builds one row per ItemList, showing its name and use date in the application's normal typeface
 * and loading its image string through the ImageLoader singleton.
 */
package com.garrivio.android.workshop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyGiftAdapter extends BaseAdapter{

	ArrayList<ItemList> data;
	Activity activity;
	
	/**
	 * Keeps a reference to the list it is given, not a copy.
	 */
	public MyGiftAdapter(ArrayList<ItemList> data,Activity myAct) {
		this.data = data;
		activity = myAct;
	}
	public void setNewData(
			ArrayList<ItemList> data2) {
		this.data = data2;
		// Tells the ListView to query the count and the rows again for the new list.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers must rely on position, not id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on each call and convertView is ignored.
		View view = LayoutInflater.from(activity).inflate(R.layout.list_mygift_view, null);
		
		ImageView imageView = (ImageView) view.findViewById(R.id.imageView_ar_back);
		TextView TextView01 = (TextView) view.findViewById(R.id.TextView01);
		TextView TextView02 = (TextView) view.findViewById(R.id.TextView02);
		
		AppicationX appicationX = (AppicationX)activity.getApplication();
		
		TextView01.setText(data.get(position).getName());
		TextView02.setText(data.get(position).getDate_use());
		
		TextView01.setTypeface(appicationX.getTypeFace(AppicationX.NORMAL_FACE));
		TextView02.setTypeface(appicationX.getTypeFace(AppicationX.NORMAL_FACE));
		
		ImageLoader.getInstance().displayImage(data.get(position).getImage(), imageView);
		
		return view;
	}

}
