/*
 * Runs a start-up chain when the device is online: a server version check, then a client fetch,
 * then either a direct jump to the dashboard or a three-column grid of branches for the user to
 * pick from. Each step starts from the previous step's success callback, and any failure shows an
 * alert whose button closes the activity. comingForChange, read from the intent, decides whether a
 * picked branch opens the dashboard or is handed back as the result. A muted background video
 * restarts on every resume.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.onesignal.OneSignal;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.NetworkUtil;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.response.ClientBranchListResponse;
import com.almedex.gezginfest.network.model.response.ClientResponse;
import com.almedex.gezginfest.network.model.response.VersionResponse;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.MutedVideoView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import retrofit2.Response;

public class PlaceSelectionActivity extends BaseActivity {

    @BindView(R.id.rvPlaceSelectionActivity)
    RecyclerView rvPlaceSelectionActivity;
    @BindView(R.id.vvPlaceSelectionActivity)
    MutedVideoView vvPlaceSelectionActivity;
    @BindView(R.id.scrollPlaceSelection)
    NestedScrollView scrollPlaceSelection;
    @BindView(R.id.tvSelectPlace)
    TextView tvSelectPlace;
    @BindView(R.id.slPlaceSelectionShimmer)
    ShimmerLayout slPlaceSelectionShimmer;


    @BindString(R.string.error)
    String errorTitle;
    @BindString(R.string.internet_connection_error)
    String connectionError;
    @BindString(R.string.btn_ok)
    String okBtn;

    /**
     * Intent extra key. When it is true, the branch list is shown even if a branch is already
     * saved, and the pick is returned to the caller instead of opening the dashboard.
     */
    public static final String CHANGE_TAG = "change_tag";

    /**
     * Created in setPlaceAdapter, which must run before getBranches' success callback fills it.
     */
    PlaceSelectionAdapter placeSelectionAdapter;
    boolean comingForChange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_selection;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return true;
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // playBackgroundVideo sets the URI and starts playback again each time, so the video
        // resumes whenever the activity comes back to the foreground.
        playBackgroundVideo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When offline nothing below runs: no request is made, no alert is shown and only the
        // background video plays.
        if (NetworkUtil.isConnectedToNet(this)) {

            comingForChange = getIntent().getBooleanExtra(CHANGE_TAG, false);

            // Without a stored user id, any saved token is cleared.
            if (UserDefault.getInstance().getUserId() == null){
                System.out.println("SetToken PlaceSelection");
                UserDefault.getInstance().setToken(null);
            }

            // The push service ids are only logged.
            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                @Override
                public void idsAvailable(String userId, String registrationId) {
                    Log.d("debug", "User:" + userId);
                    if (registrationId != null)
                        Log.d("debug", "registrationId:" + registrationId);
                }
            });

            // The version check is the first request, and getClient runs only after it succeeds
            // with a version that needs no update.
            ServiceBuilder.getEndpoints().getVersion().enqueue(new NetworkCallback<VersionResponse>() {
                @Override
                public void onSuccess(Response<VersionResponse> response) {

                    // A newer Android version on the server forces the user to update from the store
                    if (1 < response.body().androidVersion) {

                        // The dialog is not cancelable, so back or outside taps leave it open. Its
                        // only button sends the user to the store page for this package.
                        final ModalDialog modalDialog = new ModalDialog(PlaceSelectionActivity.this);
                        modalDialog.setCancelable(false);
                        modalDialog.show();
                        modalDialog.setModalType(ModalDialog.ModalType.ERROR)
                                .setDescription(response.body().message)
                                .setTitle(getResources().getString(R.string.error))
                                .setYesButtonText(getResources().getString(R.string.modal_ok))
                                .setClickListener(new ModalDialog.ClickListener() {
                                    @Override
                                    public void okeyClicked() {
                                        String packageName = getPackageName();
                                        // The market URI opens the store app. If no installed
                                        // activity handles it, ActivityNotFoundException triggers
                                        // the fallback to the store's web page.
                                        try {
                                            startActivity(new Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=" + packageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                        }
                                    }
                                });
                    } else {
                        getClient();
                    }

                }

                // A failed version check shows the same alert as a lost connection, and the
                // activity ends once its button is tapped.
                @Override
                public void onError(BaseResponse baseResponse, Response<VersionResponse> response) {
                    onConnectionFail();
                }

                @Override
                public void showLoading() {

                }

                @Override
                public void hideLoading() {

                }

                @Override
                public void onConnectionFail() {
                    // The alert's button finishes the activity, which ends the chain.
                    PlaceSelectionActivity.this.showAlert(errorTitle, connectionError, okBtn, v -> {
                        PlaceSelectionActivity.this.finish();
                    });
                }
            });
        }
    }

    /**
     * Fetches the client for Constants.ClientId and decides whether the branch list is needed at
     * all.
     */
    private void getClient() {

        ServiceBuilder.getEndpoints().getClient(Constants.ClientId).enqueue(new NetworkCallback<ClientResponse>() {
            @Override
            public void onSuccess(Response<ClientResponse> response) {

                // The client must be stored before the dashboard starts, because the membership
                // screens it opens read it from ClientSettings.
                ClientSettings.getInstance().setClient(response.body().client);

                // A saved branch skips the list unless the screen was opened to change it.
                // finish() removes this screen, so back from the dashboard doesn't return here.
                if (UserDefault.getInstance().getSelectedBranch() != null && !comingForChange) {
                    Intent intent = new Intent(PlaceSelectionActivity.this, DashboardActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // The grid and adapter must exist before getBranches, since its success
                    // callback writes into placeSelectionAdapter.
                    setPlaceAdapter();
                    getBranches();
                }
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<ClientResponse> response) {
                onConnectionFail();
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {
                PlaceSelectionActivity.this.showAlert(errorTitle, connectionError, okBtn, v -> {
                    PlaceSelectionActivity.this.finish();
                });
            }
        });
    }

    private void getBranches() {

        // The shimmer animation runs between this callback's showLoading and hideLoading hooks.
        ServiceBuilder.getEndpoints().getBranches(Constants.ClientId).enqueue(new NetworkCallback<ClientBranchListResponse>() {
            @Override
            public void onSuccess(Response<ClientBranchListResponse> response) {

                placeSelectionAdapter.setData(response.body().clientBranches);

                // The title and scroll container are revealed only after the adapter has its data.
                tvSelectPlace.setVisibility(View.VISIBLE);
                scrollPlaceSelection.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(BaseResponse baseResponse, Response<ClientBranchListResponse> response) {
                onConnectionFail();
            }

            @Override
            public void showLoading() {
                slPlaceSelectionShimmer.startShimmerAnimation();
            }

            @Override
            public void hideLoading() {
                slPlaceSelectionShimmer.stopShimmerAnimation();
            }

            @Override
            public void onConnectionFail() {

                PlaceSelectionActivity.this.showAlert(errorTitle, connectionError, okBtn, v -> {
                    PlaceSelectionActivity.this.finish();
                });
            }
        });
    }

    private void setPlaceAdapter() {
        rvPlaceSelectionActivity.setHasFixedSize(true);
        rvPlaceSelectionActivity.setNestedScrollingEnabled(false);
        // Three columns. This span count must match the grid size passed to the decoration below,
        // or the edge and inner offsets fall on the wrong items.
        rvPlaceSelectionActivity.setLayoutManager(new GridLayoutManager(PlaceSelectionActivity.this, 3, GridLayoutManager.VERTICAL, false));
        placeSelectionAdapter = new PlaceSelectionAdapter();

        // Puts 15 px between items, laid out by ItemDecorationAlbumColumns for 3 columns.
        rvPlaceSelectionActivity.addItemDecoration(new ItemDecorationAlbumColumns(15,3));

        rvPlaceSelectionActivity.setAdapter(placeSelectionAdapter);

        // A tapped branch goes straight to startDashboardActivity.
        placeSelectionAdapter.setOnPlaceSelectListener(model -> startDashboardActivity(model));
    }

    /**
     * Saves the branch first so both outcomes see it. In change mode it returns the branch to the
     * caller under "selected_palace" with RESULT_OK; otherwise it opens the dashboard. The
     * activity finishes either way.
     */
    private void startDashboardActivity(BranchModel model) {

        UserDefault.getInstance().setSelectedBranch(model);

        if(comingForChange){

            Intent intent = new Intent();
            intent.putExtra("selected_palace", model);
            setResult(RESULT_OK, intent);
            System.out.println("comingForChange::startDashboardActivity");
        }else {
            startActivity(new Intent(this, DashboardActivity.class));
        }

        finish();
    }

    private void playBackgroundVideo() {

        // Builds an android.resource URI from the package name and the video's resource id.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.background_video);
        vvPlaceSelectionActivity.setVideoURI(uri);
        vvPlaceSelectionActivity.start();
        // Looping is set on the MediaPlayer once it is prepared, so the video repeats without end.
        vvPlaceSelectionActivity.setOnPreparedListener(mp -> mp.setLooping(true));
        // Returning true marks playback errors as handled, so VideoView shows no error dialog and
        // the screen carries on without the video.
        vvPlaceSelectionActivity.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });
    }
}
