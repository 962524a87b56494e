/*
 * Drives the cafe venue detail screen under Robolectric against the TestSupport stub server. setUp
 * reads one branch's client_branch JSON from the server state, turns it into a BranchModel intent
 * extra and builds the activity through its lifecycle. Tests then check the map fragment's camera,
 * marker and style, and the intents that the phone, directions and close views start, read from
 * the application shadow's queue of started activities.
 */
package com.almedex.gezginfest.ui.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestSupport;
import com.almedex.gezginfest.network.model.BranchModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class CafeVenueDetailActivityTest {

    /**
     * Raw JSON of the branch that was serialised into the intent; the map and directions checks
     * compare against its lat and lng fields, so both must come from this one object.
     */
    private JsonObject branch;
    private CafeVenueDetailActivity detail;

    @Before
    public void setUp() {
        // Must run before the server state is read on the next line; tearDown stops it again.
        TestSupport.startServer();
        branch = TestSupport.server().getState().branch(4, 2).getAsJsonObject("client_branch");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CafeVenueDetailActivity.class)
                .putExtra(CafeVenueDetailActivity.BRANCH_MODEL_TAG, new Gson().fromJson(branch, BranchModel.class));
        // setup() takes the activity through create, start and resume, so its views and map
        // fragment exist when a test begins.
        detail = Robolectric.buildActivity(CafeVenueDetailActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * Clicks the view, calls waitUntil with a condition that holds at once, then pops the next
     * started activity's intent from the application shadow, which is null when none was started.
     */
    private Intent tap(int id) {
        detail.findViewById(id).performClick();
        TestSupport.waitUntil(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mapShowsTheBranchWithTheAppStyle() {
        GoogleMap[] map = new GoogleMap[1];
        SupportMapFragment fragment = (SupportMapFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.mapAddressMapActivity);
        // The map arrives through a callback, so a one-slot array carries it out of the lambda and
        // waitUntil polls until it is set.
        fragment.getMapAsync(m -> map[0] = m);
        TestSupport.waitUntil(() -> map[0] != null);

        // Camera target and the single marker must both sit exactly at the branch's coordinates.
        LatLng at = new LatLng(branch.get("lat").getAsDouble(), branch.get("lng").getAsDouble());
        assertEquals(at, map[0].getCameraTarget());
        // Zero tolerance, so the zoom must be exactly 15.
        assertEquals(15f, map[0].getCameraZoom(), 0f);
        assertEquals(1, map[0].getMarkers().size());
        assertEquals(at, map[0].getMarkers().get(0).getPosition());
        InputStream style = detail.getResources().openRawResource(R.raw.googlemapsstyle);
        // The \A delimiter makes Scanner return the whole raw resource as one token, so the full
        // style JSON must match character for character.
        assertEquals(new Scanner(style, "UTF-8").useDelimiter("\\A").next(), map[0].getMapStyle().getJson());
    }

    @Test
    public void phoneWithPermissionCallsTheCleanedNumber() {
        // Granting CALL_PHONE first sends the click down the path that dials directly with
        // ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = tap(R.id.venuePhoneTextView);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+90 212 555 02 02", call.getDataString());
    }

    @Test
    public void phoneWithoutPermissionShowsThePermissionAlert() {
        // With no grant, the click starts the system permission request instead of a call, and the
        // activity shadow records CALL_PHONE as the only permission requested.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(R.id.venuePhoneTextView).getAction());
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE},
                shadowOf(detail).getLastRequestedPermission().requestedPermissions);
        // Alongside the request, a dialog carrying the app's permission_info text must be showing.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(detail.getString(R.string.permission_info),
                ((TextView) alert.findViewById(R.id.tvAlertText)).getText().toString());
    }

    @Test
    public void directionsOpenTheMapsUrlAndCloseFinishes() {
        Intent directions = tap(R.id.venueDirectionsTextView);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The expected URL joins lat and lng as their JSON strings, comma-separated, after daddr=.
        assertEquals("http://maps.google.com/maps?daddr=" + branch.get("lat").getAsString() + ","
                + branch.get("lng").getAsString(), directions.getDataString());
        // The close view then finishes the activity; the intent tap returns is not used here.
        tap(R.id.ivAddressMapCancel);
        assertTrue(detail.isFinishing());
    }
}
