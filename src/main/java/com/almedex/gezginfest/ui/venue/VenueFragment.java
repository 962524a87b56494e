/*
 * Shows one venue on a map, with its address and links to further screens. The venue data comes
 * from a DashboardViewModel shared with the host activity. onCreate fetches that view model, and
 * onViewCreated asks the child map fragment for its map. onMapReady stores the map and only then
 * starts observing the branch detail, so each update has a map to draw on. onDestroyView stops the
 * observation. Each click handler reads the current branch value when tapped and does nothing
 * until one has loaded.
 */
package com.almedex.gezginfest.ui.venue;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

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
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.detail.HelpActivity;

public class VenueFragment extends BaseFragment implements OnMapReadyCallback {

    @BindView(R.id.tvVenueFragmentAddress)
    TextView tvVenueFragmentAddress;

    private DashboardViewModel dashboardViewModel;
    /**
     * Null until onMapReady stores it; update skips its work while this is null.
     */
    private GoogleMap googleMap;

    /**
     * Held in a field so onDestroyView can remove the same observer instance that onMapReady
     * registered.
     */
    private Observer<BranchModel> branchModelObserver = model -> update(model);

    /**
     * Runs only once both the map and a model are present. Each emission replaces the marker of the
     * earlier one.
     */
    private void update(BranchModel model) {
        if (googleMap != null && model != null) {
            // lat and lng are strings. A value that is not a number makes parseDouble throw
            // NumberFormatException, and a null one throws NullPointerException.
            LatLng currLatLng = new LatLng(Double.parseDouble(model.lat), Double.parseDouble(model.lng));
            // The zoom is fixed at 14 and does not depend on the venue.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currLatLng, 14.0f));
            googleMap.clear();
            // Anchor (0.5, 0.5) puts the centre of the pin image on the point, not the default
            // bottom centre.
            googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin))
                    .anchor(0.5f, 0.5f)
                    .position(currLatLng));

            tvVenueFragmentAddress.setText(model.address);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from this tab returns to the dashboard root and does not leave the activity.
        getBaseActivity().goToRoot();
    }

    @Override
    public DashboardActivity getBaseActivity() {
        // The cast needs the host to be a DashboardActivity; any other host throws
        // ClassCastException.
        return (DashboardActivity) super.getBaseActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the fragment is attached, so isAdded keeps the activity from
        // being touched too early. Only a visible tab takes over back handling.
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setOnBackPressedListener(this);
        }
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity gives every fragment of the dashboard the same view model, and
        // so the same branch LiveData.
        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map is a child fragment in this layout, with the id map. getMapAsync calls
        // onMapReady later, not during this call.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is tied to the fragment, which outlives its view. Removing it here stops
        // update from writing into a destroyed layout. A recreated view registers again through
        // onMapReady.
        dashboardViewModel.getBranchDetailModel().removeObserver(branchModelObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick(R.id.cvVenueFragmentAddressContainer)
    public void onClickAddress() {

        Intent intent = new Intent(getBaseActivity(), AddressMapActivity.class);
        // The intent is built first, but nothing starts while the value is null.
        BranchModel model = dashboardViewModel.getBranchDetailModel().getValue();
        // Until the branch detail has loaded there is nothing to show.
        if (model == null) return;
        intent.putExtra(AddressMapActivity.BRANCH_MODEL_TAG, model);
        startActivity(intent);

    }

    @OnClick(R.id.webContainer)
    public void onClickWeb() {

        BranchModel model = dashboardViewModel.getBranchDetailModel().getValue();
        if (model == null) return;
        // ACTION_VIEW lets the system pick the app that opens the web address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.web));
        startActivity(intent);
    }

    @OnClick(R.id.mapContainer)
    public void onClickMap() {

        if (dashboardViewModel.getBranchDetailModel().getValue() == null) return;
        Intent intent = new Intent(getBaseActivity(), EventMapActivity.class);
        // The map address goes under the key "mapUrl", and the receiving screen has to read that
        // same key.
        intent.putExtra("mapUrl", dashboardViewModel.getBranchDetailModel().getValue().map);
        startActivity(intent);
    }

    @OnClick(R.id.helpContainer)
    public void onClickHelp() {
        startActivity(new Intent(getBaseActivity(), HelpActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_venue;
    }

    @Override
    protected void initViewProp() {

    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // If the style resource is missing, the exception is only printed and the map keeps
            // its default look.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.googlemapsstyle));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Stored before observing, because observe can deliver an existing value at once, and
        // update needs the map to be set.
        this.googleMap = googleMap;

        dashboardViewModel.getBranchDetailModel().observe(this, branchModelObserver);

    }

    public static VenueFragment newInstance() {

        // The arguments bundle stays empty; the fragment gets its data from the shared view model.
        Bundle args = new Bundle();

        VenueFragment fragment = new VenueFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
