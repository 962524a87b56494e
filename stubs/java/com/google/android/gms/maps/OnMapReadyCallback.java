// Stand-in for Google Play services maps (a map renderer, not rebuilt): it keeps what it is given.
package com.google.android.gms.maps;

/** Hears that the map of a SupportMapFragment is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
