/*
 * Shows the signed-in user's name and a menu list of profile actions. The name is fetched from the
 * profile endpoint with the stored token on every resume. initViewProp builds the menu with ids 0,
 * 1 and 3. onEventClick maps an item's id to its action: opening the profile or password update
 * screens, picking a new branch, or logging out.
 */
package com.almedex.gezginfest.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;

import java.util.ArrayList;

import retrofit2.Response;

public class ProfileFragment extends BaseFragment implements ProfileListAdapter.EventClickListener {

    @BindView(R.id.profileTitle)
    TextView profileTitle;

    @BindView(R.id.profileNameSurname)
    TextView profileNameSurname;

    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;

    ProfileListAdapter profileListAdapter;

    ArrayList<ProfileItem> profileItems;

    public static ProfileFragment newInstance() {

        // The arguments bundle is empty, so the fragment takes no parameters.
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // Back from this screen goes to the activity's root.
        getBaseActivity().goToRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows a name changed on the update screen once the user comes
        // back.
        requestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registers as the back-press listener only when shown to the user. isAdded guards the
        // call when the hint arrives before the fragment is attached.
        if(isVisibleToUser) {
            if (isAdded())
                getBaseActivity().setOnBackPressedListener(this);
        }
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected void initViewProp() {
        profileListAdapter = new ProfileListAdapter();

        profileItems = new ArrayList<>();

        // The number passed to each item is the id that onEventClick switches on.
        profileItems.add(new ProfileItem(getResources().getString(R.string.personal_info), 0));
        profileItems.add(new ProfileItem(getResources().getString(R.string.change_password), 1));
        profileItems.add(new ProfileItem(getResources().getString(R.string.logout), true, 3));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        profileRecyclerView.setLayoutManager(layoutManager);
        profileListAdapter.setData(profileItems);
        profileListAdapter.setEventClickListener(this);

        profileRecyclerView.setAdapter(profileListAdapter);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public void onEventClick(ProfileItem item, int position) {

        // Ids 0 and 1 open the profile and password update screens.
        if (item.id == 0){
            startActivity(new Intent(getContext(), UpdateProfileActivity.class));
        }else if (item.id == 1){
            startActivity(new Intent(getContext(), UpdatePasswordActivity.class));
        }else if (item.id == 2){
            Intent selectPlaceForChangeIntent = new Intent(getContext(), PlaceSelectionActivity.class);
            // CHANGE_TAG makes PlaceSelectionActivity show the list even with a saved branch and
            // return the pick as a result.
            selectPlaceForChangeIntent.putExtra(PlaceSelectionActivity.CHANGE_TAG, true);
            // Started from the activity, so the result arrives in the activity's onActivityResult
            // rather than this fragment's.
            getBaseActivity().startActivityForResult(selectPlaceForChangeIntent, DashboardActivity.REQUEST_CODE_SELECT_PLACE);
        }else if (item.id == 3){
            // Logout clears the token before going back to the root.
            UserDefault.getInstance().setToken(null);
            getBaseActivity().goToRoot();
        }

        System.out.println(item.itemTitle);
    }

    void requestData() {

        String token = UserDefault.getInstance().getToken();

        // The token is sent as a Bearer authorization value.
        ServiceBuilder.getEndpoints().getProfile("Bearer " + token).enqueue(new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {

                // Only the user's name from the response is shown.
                profileNameSurname.setText(response.body().user.name);

            }

            // Errors and connection failures are ignored, and the name keeps its previous text.
            @Override
            public void onError(BaseResponse baseResponse, Response<LoginResponse> response) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {

            }
        });
    }

}
