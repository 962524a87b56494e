/*
 * Shows one branch's location. onCreate reads a serialized BranchModel from the launching intent,
 * fills in the address and phone text, and asks the map fragment for its map. The map arrives
 * later in onMapReady, where it is styled, centered and marked at the branch coordinates. Tapping
 * the phone number requests CALL_PHONE through RxPermissions, then either places a call or shows
 * an alert. Tapping the directions button hands the coordinates to an external maps view. The
 * call, directions and map code all read branchModel.
 */
package com.almedex.gezginfest.ui.venue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.model.BranchModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AddressMapActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Callers must put the BranchModel under this intent extra key. CafeVenueDetailActivity uses
     * the same string, so one extra works for either screen.
     */
    public static final String BRANCH_MODEL_TAG = "branch_model_tagx";

    @BindView(R.id.tvAddressMapAddress) TextView tvAddressMapAddress;
    @BindView(R.id.tvAddressMapPhone) TextView tvAddressMapPhone;

    @BindString(R.string.warning) String warning;
    @BindString(R.string.btn_ok) String strOkBtn;
    @BindString(R.string.permission_info) String permissionInfo;

    private BranchModel branchModel;

    private RxPermissions rxPermissions;

    @Override protected int getLayoutId() { return R.layout.activity_address_map; }
    @Override protected boolean isFullScreenActivity() { return true; }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        branchModel = (BranchModel) getIntent().getSerializableExtra(BRANCH_MODEL_TAG);
        rxPermissions = new RxPermissions(this);

        // When there is no branch, the map request and the text are skipped, so onMapReady is
        // never called for this screen.
        if (branchModel == null) return;

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapAddressMapActivity);
        mapFragment.getMapAsync(this);

        tvAddressMapAddress.setText(branchModel.address);
        tvAddressMapPhone.setText(branchModel.phoneNumber);
    }

    @OnClick(R.id.tvAddressMapPhone)
    void onNumberClick(){

        // RxPermissions prompts only if the permission is not yet granted, then emits a boolean
        // result. A denial shows the explanatory alert instead of calling.
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        callPhoneIntent();
                    } else {
                        showAlert(warning, permissionInfo, strOkBtn, null);
                    }
                });
    }

    private void callPhoneIntent() {
        // Only parentheses are stripped, so "+90 (212) 555" becomes "tel:+90 212 555", with the
        // leading plus, spaces and dashes kept.
        String	uri = "tel:" + branchModel.phoneNumber.replace(")","").replace("(","");

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(uri));

        // ACTION_CALL dials without asking the user and needs CALL_PHONE when it is launched. The
        // grant is therefore checked again here, and the call is skipped without a message if the
        // grant is missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * The cancel icon click and this override of the BaseActivity hook share one path to
     * superOnBackPressed.
     */
    @OnClick(R.id.ivAddressMapCancel) @Override protected void onBackPressedEmptyBackStack() { superOnBackPressed(); }

    @OnClick(R.id.tvAddressMapGetDirectionsBtn) public void onViewClicked() {

        // The destination is lat and lng joined by a comma, so lat 41.01 and lng 28.97 give
        // daddr=41.01,28.97.
        Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse("http://maps.google.com/maps?daddr=" + branchModel.lat + "," + branchModel.lng));
        startActivity(intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.googlemapsstyle));
        } catch (Resources.NotFoundException e) { e.printStackTrace(); }

        // lat and lng are strings and must parse as decimals written with a dot. A value such as
        // 41,01 would throw NumberFormatException here.
        LatLng coordinate = new LatLng(Double.parseDouble(branchModel.lat), Double.parseDouble(branchModel.lng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinate, 15f));

        // An anchor of 0.5, 0.5 puts the center of the pin image on the coordinate, not its bottom
        // edge.
        googleMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin))
                .anchor(0.5f, 0.5f)
                .position(coordinate));
    }
}
