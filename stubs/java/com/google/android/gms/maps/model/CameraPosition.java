package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps (a renderer, not rebuilt): only what C_Location_Activity calls.
 */
public final class CameraPosition {

	public final LatLng target;
	public final float zoom;

	public CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
