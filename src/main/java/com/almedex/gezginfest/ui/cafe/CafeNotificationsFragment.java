/*
 * Lists the signed-in user's notifications for the fixed client in a pull-to-refresh RecyclerView
 * with dividers between rows. onViewCreated builds the adapter and the divider decoration, then
 * calls getData; a swipe down calls getData again, and each successful response goes to the
 * adapter. While this fragment is the visible page, it registers itself with the hosting
 * BaseActivity as the back-press listener, and it answers Back by calling the activity's goToRoot.
 */
package com.almedex.gezginfest.ui.cafe;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.NotificationResponse;
import com.almedex.gezginfest.ui.cafe.adapters.CafeNotificationListAdapter;
import com.almedex.gezginfest.util.Constants;

import java.util.List;

import retrofit2.Response;

public class CafeNotificationsFragment extends BaseFragment {

    /**
     * Created in onViewCreated, so getData must not run before the view exists, or onSuccess would
     * find no adapter.
     */
    CafeNotificationListAdapter adapter;

    @BindView(R.id.recyclerView)        RecyclerView recyclerView;
    @BindView(R.id.swipe_container)     SwipeRefreshLayout swipeContainer;

    /**
     * The arguments bundle is empty; no parameters are passed in.
     */
    public static CafeNotificationsFragment newInstance() {

        Bundle args = new Bundle();

        CafeNotificationsFragment fragment = new CafeNotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onBackPressed() {
        getBaseActivity().goToRoot();
    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint can arrive before the fragment is attached, when there is no activity
        // yet; isAdded guards that case, and only the page that becomes visible claims the
        // back-press listener.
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

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is given no click listener, unlike the venue list.
        adapter = new CafeNotificationListAdapter(getContext(), null);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Adding Separator.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL) {
            // Only the final row gets no spacing: with 5 items, position 4 equals 5 - 1 and gets
            // an empty rect, while positions 0 to 3 get the normal divider offset.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //last position of recycler view don't draw anything
                if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)
                    outRect.setEmpty();
                else
                    super.getItemOffsets(outRect, view, parent, state);
            }
        };

        itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.horizontal_divider));
        recyclerView.addItemDecoration(itemDecorator);

        getData();
    }

    @Override
    protected void initViewProp() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cafe_notifications;
    }


    public void getData() {
        // The stored token is sent with a "Bearer " prefix together with the client id; the call
        // runs asynchronously, and its callbacks update the list and stop the refresh spinner.
        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().getNotifications("Bearer " + token, Constants.ClientId).enqueue(new NetworkCallback<List<NotificationResponse>>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<List<NotificationResponse>> response) {
                // The whole response body is handed to the adapter as the list's new items.
                adapter.setItems(response.body());
                // The refresh spinner is stopped on success, error and connection failure.
                swipeContainer.setRefreshing(false);
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<List<NotificationResponse>> response) {
                swipeContainer.setRefreshing(false);
            }

            @Override
            public void onConnectionFail() {
                swipeContainer.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
