package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Google Maps (a renderer, not rebuilt): only what C_Location_Activity calls.
 * The fragment shows a plain view in the map's place and keeps one {@link GoogleMap}.
 */
public class MapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = new View(inflater.getContext());
		view.setBackgroundColor(Color.rgb(0xcc, 0xe5, 0xcc));
		return view;
	}

	public final GoogleMap getMap() {
		return map;
	}
}
