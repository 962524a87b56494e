// Stand-in for Google Play services maps (a map renderer, not rebuilt): it keeps what it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A map's state: its style, camera and markers (the getters let tests read them back). */
public class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private MapStyleOptions mapStyle;
    private LatLng cameraTarget;
    private float cameraZoom;

    /** Sets the style (null for the default one); false, keeping the old style, if it is not JSON. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        mapStyle = style;
        return true;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /** Adds a marker; markers stay until the map is cleared or goes away. */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }
}
