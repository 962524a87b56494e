/*
 * Hosts the calendar screen, where three tab containers (music, food, culture) each swap
 * fragment_frame to a MusicFragment built with argument 1, 2 or 3. The chosen tab is marked with
 * colorPrimaryDark and the other two with colorPrimary. The activity-scoped DashboardViewModel is
 * shared with the host activity, and its branch LiveData resets the screen to tab 1 whenever it
 * emits. Back presses pop this fragment's child back stack when it has entries and otherwise
 * return the activity to its root. Event taps from CalendarListAdapter open EventDetailActivity.
 */
package com.almedex.gezginfest.ui.calendar;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.EventDetailActivity;

public class CalendarFragment extends BaseFragment implements CalendarListAdapter.EventClickListener {

    @BindView(R.id.cultureContainer)
    ConstraintLayout cultureContainer;
    @BindView(R.id.foodContainer)
    ConstraintLayout foodContainer;
    @BindView(R.id.musicContainer)
    ConstraintLayout musicContainer;
    @BindView(R.id.fragment_frame)
    FrameLayout fragmentFrame;
    @BindDrawable(R.drawable.down)
    Drawable down;
    @BindString(R.string.btn_ok)
    String okBtn;
    @BindString(R.string.internet_connection_error)
    String connectionError;
    @BindString(R.string.error)
    String errorTitle;

    /**
     * Assigned in onCreate, so it must exist before onViewCreated and onDestroyView use it.
     */
    private DashboardViewModel dashboardViewModel;
    MusicFragment musicFragment, foodFragment, cultureFragment;

    public CalendarFragment() {
    }

    public static CalendarFragment newInstance() {
        // The arguments bundle is empty; newInstance only gives callers a uniform factory.
        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity returns the same ViewModel instance the activity and its other
        // fragments get, and it outlives this fragment's views.
        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // observe() in onViewCreated is tied to the fragment's lifecycle, which outlives its view,
        // so the observer is removed here; otherwise it could fire while the tab containers it
        // colors are gone.
        dashboardViewModel.getBranchModelMutableLiveData().removeObserver(placeSelection);
    }

    @Override
    public void onBackPressed() {
        // Only the child fragment manager's back stack is checked; with no entries, navigation
        // falls back to the activity root.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        } else {
            getBaseActivity().goToRoot();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the fragment is attached, when there is no
        // activity to register the back-press listener with.
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setOnBackPressedListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each tab tap adds a back-stack entry, so repeated taps stack up entries, which later
        // back presses go through.
        musicContainer.setOnClickListener(v -> {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_frame, MusicFragment.newInstance(1));
            transaction.addToBackStack(null);
            transaction.commit();

            musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        });

        foodContainer.setOnClickListener(v -> {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_frame, MusicFragment.newInstance(2));
            transaction.addToBackStack(null);
            transaction.commit();

            musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        });

        cultureContainer.setOnClickListener(v -> {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_frame, MusicFragment.newInstance(3));
            transaction.addToBackStack(null);
            transaction.commit();

            musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        });

        // LiveData delivers its current value to a newly active observer, so if a branch is
        // already set, placeSelection runs once on start and shows tab 1 again.
        dashboardViewModel.getBranchModelMutableLiveData().observe(this, placeSelection);
    }

    @Override
    public String getFragmentTag() {
        // The class name serves as the tag, so every instance of this fragment shares one tag.
        return getClass().getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void initViewProp() {
        // Loads tab 1 as the first content of fragment_frame and records it on the back stack, the
        // same as a music tap but without changing tab colors.
        musicFragment = MusicFragment.newInstance(1);
        foodFragment = MusicFragment.newInstance(2);
        cultureFragment = MusicFragment.newInstance(3);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, MusicFragment.newInstance(1));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected boolean isListenBackPressed() {
        return true;
    }

    @Override
    public DashboardActivity getBaseActivity() {
        // The cast throws ClassCastException unless the host activity is a DashboardActivity.
        return (DashboardActivity) super.getBaseActivity();
    }

    @Override
    public void onEventClick(EventModel data, View view) {
        // The image view passed by the adapter is not used; only the event id travels to the
        // detail screen.
        Intent intent = new Intent(getBaseActivity(), EventDetailActivity.class);
        // The id is sent as a String, not a number.
        intent.putExtra(EventDetailActivity.EVENT_TAG, data.id + "");
        startActivity(intent);
    }

    /**
     * Runs on each branch emission and leaves the screen in the same state as a music tap: tab 1
     * is loaded and highlighted, and the other tabs are reset.
     */
    private Observer<BranchModel> placeSelection = model -> {

        musicFragment = MusicFragment.newInstance(1);
        foodFragment = MusicFragment.newInstance(2);
        cultureFragment = MusicFragment.newInstance(3);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_frame, MusicFragment.newInstance(1));
        transaction.addToBackStack(null);
        transaction.commit();

        musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    };


}
