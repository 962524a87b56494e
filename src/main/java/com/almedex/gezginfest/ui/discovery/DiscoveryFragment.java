/*
 * Lists the user's favourite events and keeps the activity-wide view model's branch detail in step
 * with the selected branch. When the view is created, it fetches detail for the stored selected
 * branch and starts observing the view model's branch LiveData, so each new selection triggers
 * another fetch. It also loads the favourites, which are reloaded on every resume. Tapping an
 * event opens the event detail screen, and pressing back finishes the host activity.
 */
package com.almedex.gezginfest.ui.discovery;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.network.model.response.FavoritesResponse;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.EventDetailActivity;
import com.almedex.gezginfest.ui.calendar.CalendarListAdapter;
import com.almedex.gezginfest.ui.calendar.ItemDecorationCalendarList;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

public class DiscoveryFragment extends BaseFragment implements CalendarListAdapter.EventClickListener {

    /**
     * Scoped to the host activity in onCreate, so this fragment and its sibling screens share one
     * instance.
     */
    private DashboardViewModel dashboardViewModel;

    @BindView(R.id.pbCalendarProgress)
    ProgressBar pbCalendarProgress;
    @BindView(R.id.rvCalendarFragment)
    RecyclerView rvCalendarFragment;

    @BindView(R.id.emptyView)
    ConstraintLayout emptyView;

    CalendarListAdapter calendarAdapter;
    /**
     * Built once in the constructor, so the exact instance registered in onViewCreated is the one
     * removed in onDestroyView.
     */
    private Observer<BranchModel> placeSelection;

    /**
     * Kept so the previous decoration can be removed before a new one is added on each reload;
     * without that, decorations would pile up on every refresh.
     */
    private ItemDecorationCalendarList itemDecoration;

    public DiscoveryFragment() {
        placeSelection = new Observer<BranchModel>() {
            @Override
            public void onChanged(BranchModel model) {
                getBranchDetail(model.id);
            }
        };
    }

    /**
     * Fetches branch details and publishes them to the view model. The loading and failure
     * callbacks are empty, so on failure the view model keeps its previous value.
     */
    private void getBranchDetail(int id) {
        ServiceBuilder.getEndpoints().getBranchDetail(Constants.ClientId, id).enqueue(new NetworkCallback<BranchDetailResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<BranchDetailResponse> response) {
                BranchDetailResponse body = response.body();
                dashboardViewModel.setBranchDetailModelValue(body.branchModel);
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<BranchDetailResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }
        });
    }

    public static DiscoveryFragment newInstance() {
        Bundle args = new Bundle();
        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setOnBackPressedListener(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    /**
     * The list is hidden while the request runs and is shown again only on success. On an error or
     * a connection failure it stays invisible.
     */
    private void getEventList() {

        rvCalendarFragment.setVisibility(View.INVISIBLE);
        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().getFavorites("Bearer " + token).enqueue(new NetworkCallback<FavoritesResponse>() {
            @Override
            public void showLoading() {
                pbCalendarProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideLoading() {
                pbCalendarProgress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response<FavoritesResponse> response) {
                rvCalendarFragment.setVisibility(View.VISIBLE);
                rvCalendarFragment.removeItemDecoration(itemDecoration);
                // The decoration is built from the same favourites list that the adapter receives,
                // so both describe the same rows.
                itemDecoration = new ItemDecorationCalendarList(response.body().favorites);
                rvCalendarFragment.addItemDecoration(itemDecoration);

                calendarAdapter.setData(response.body().favorites);
                // The empty view is hidden first and shown only for a non-null list of size 0. A
                // null list leaves both the empty view and the list with no rows.
                emptyView.setVisibility(View.INVISIBLE);

                if (response.body().favorites != null) {
                    if (response.body().favorites.size() == 0){
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(BaseResponse baseResponse, Response<FavoritesResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected boolean isListenBackPressed() {
        return true;
    }

    @Override
    protected void initViewProp() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        rvCalendarFragment.setLayoutManager(layoutManager);
        calendarAdapter = new CalendarListAdapter();
        calendarAdapter.setEventClickListener(DiscoveryFragment.this);
        rvCalendarFragment.setAdapter(calendarAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dashboardViewModel.getBranchModelMutableLiveData().removeObserver(placeSelection);
    }

    @Override
    public void onResume() {
        super.onResume();
        getEventList();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes a branch is already stored; a null selection would throw here.
        int id = UserDefault.getInstance().getSelectedBranch().id;
        getBranchDetail(id);
        // LiveData hands an existing value to a newly active observer, so when a branch is already
        // set this triggers a second getBranchDetail call.
        dashboardViewModel.getBranchModelMutableLiveData().observe(this, placeSelection);

        getEventList();
    }

    @Override
    public void onBackPressed() {
        getBaseActivity().finish();
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    public void onEventClick(EventModel eventModel, View view) {
        // Opens the event detail screen for the tapped event.
        Intent intent = new Intent(getBaseActivity(), EventDetailActivity.class);
        // The event id is passed as a string.
        intent.putExtra(EventDetailActivity.EVENT_TAG, "" + eventModel.id);
        startActivity(intent);
    }
}
