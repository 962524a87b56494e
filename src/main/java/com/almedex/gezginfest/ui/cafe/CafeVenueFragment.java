/*
 * Shows the current client's cover and logo images above a divided list of its branches, and opens
 * CafeVenueDetailActivity for a tapped branch. onViewCreated sets up the adapter with its click
 * listener, the divider decoration and the two image loads, then requests the branch list, and a
 * successful response fills the adapter. The images come from the client stored in ClientSettings,
 * so that client must already be set, as SplashActivity does before opening the home screen.
 * Visibility and Back handling match the notifications tab: the visible page becomes the
 * activity's back-press listener, and Back calls goToRoot.
 */
package com.almedex.gezginfest.ui.cafe;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.ClientBranchListResponse;
import com.almedex.gezginfest.ui.cafe.adapters.CafeVenueListAdapter;
import com.almedex.gezginfest.ui.venue.CafeVenueDetailActivity;
import com.almedex.gezginfest.util.ClientSettings;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

public class CafeVenueFragment extends BaseFragment {

    /**
     * Built in onViewCreated; the click listener reads items back from it by position.
     */
    CafeVenueListAdapter cafeVenueListAdapter;

    @BindView(R.id.recyclerView)        RecyclerView recyclerView;
    @BindView(R.id.logoImageView)       ImageView logoImageView;
    @BindView(R.id.coverImageView)      ImageView coverImageView;

    public static CafeVenueFragment newInstance() {

        Bundle args = new Bundle();

        CafeVenueFragment fragment = new CafeVenueFragment();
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
        // The same isAdded guard as in the notifications fragment: without an attached activity
        // there is nothing to register the listener with.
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

        cafeVenueListAdapter = new CafeVenueListAdapter(getContext(), new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos is the position the adapter reports, and getItem(pos) looks up the branch in
                // the list set by the last successful response.
                Intent intent = new Intent(getContext(), CafeVenueDetailActivity.class);
                // The item travels as an Intent extra, so its type must be Parcelable or
                // Serializable.
                intent.putExtra(CafeVenueDetailActivity.BRANCH_MODEL_TAG, cafeVenueListAdapter.getItem(pos));
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(cafeVenueListAdapter);

        // Adding Separator.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL) {
            // Same rule as the notifications list: with 3 branches, position 2 gets an empty
            // offset and positions 0 and 1 get the divider's height.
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

        // Glide.with(this) ties both image loads to this fragment's lifecycle, so they are
        // cancelled when the fragment stops.
        Glide.with(this)
                .load(ClientSettings.getInstance().getClient().coverImage)
                .into(coverImageView);

        Glide.with(this)
                .load(ClientSettings.getInstance().getClient().logoUrl)
                .into(logoImageView);

        // Only a successful response updates the list; the error and connection-failure callbacks
        // leave the adapter as it is.
        ServiceBuilder.getEndpoints().getBranches(Constants.ClientId).enqueue(new NetworkCallback<ClientBranchListResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<ClientBranchListResponse> response) {
                // Only the clientBranches field of the response reaches the adapter.
                cafeVenueListAdapter.setItems(response.body().clientBranches);
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<ClientBranchListResponse> response) {

            }

            @Override
            public void onConnectionFail() {

            }
        });
    }

    @Override
    protected void initViewProp() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cafe_venue;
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
