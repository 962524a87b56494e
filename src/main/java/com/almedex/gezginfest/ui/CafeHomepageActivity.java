/*
 * Hosts the five-page cafe dashboard, where a bottom navigation bar drives a non-swipeable view
 * pager whose pages are added in the same order as the PAGE_ constants. Tapping wallet or profile
 * while logged out opens the membership screen and leaves the current tab in place. Results from
 * other screens arrive in onActivityResult, which either pushes the selected branch into the
 * shared view model and returns to discovery, or switches to wallet. goToRoot, goToWallet and
 * goToVenue select tabs through the navigation bar, so the listener runs and the pager and
 * highlight stay in step.
 */
package com.almedex.gezginfest.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.cafe.CafeDiscoverWebViewFragment;
import com.almedex.gezginfest.ui.cafe.CafeNotificationsFragment;
import com.almedex.gezginfest.ui.cafe.CafeVenueFragment;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.profile.ProfileFragment;
import com.almedex.gezginfest.ui.wallet.WalletFragment;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

public class CafeHomepageActivity extends BaseActivity {

    /**
     * Each PAGE_ value is the pager index of the fragment added at that position in
     * setupViewPager, so reordering either breaks the tab mapping; the request codes tell
     * onActivityResult which result it is handling.
     */
    public static final int PAGE_DISCOVERY = 0, PAGE_NOTIFICATIONS = 1, PAGE_WALLET = 2, PAGE_VENUE = 3, PAGE_PROFILE = 4, REQUEST_CODE_SELECT_PLACE = 101, REQUEST_CODE_WALLET = 102;
    @BindView(R.id.container) ConstraintLayout container;
    @BindView(R.id.navigation) BottomNavigationView navigation;
    @BindView(R.id.vpDashboardViewPager) NonSwipeableViewPager vpDashboardViewPager;
    /**
     * Scoped to this activity through ViewModelProviders, so it survives configuration changes and
     * is ready before any result arrives.
     */
    private DashboardViewModel dashboardViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cafe_dashboard;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    /**
     * Returning true highlights the tapped item; returning false keeps the previous item
     * highlighted, which is how a refused tab stays unselected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_discovery:
                vpDashboardViewPager.setCurrentItem(PAGE_DISCOVERY);
                return true;
            case R.id.navigation_notifications:
                vpDashboardViewPager.setCurrentItem(PAGE_NOTIFICATIONS);
                return true;
            case R.id.navigation_wallet:
                // Login is checked on every tap, e.g. a logged-out user tapping wallet gets the
                // membership screen and the pager stays on its current page.
                if (UserDefault.getInstance().isLoggedIn()) {
                    vpDashboardViewPager.setCurrentItem(PAGE_WALLET);
                } else {
                    startActivity(new Intent(this, MembershipDashboardActivity.class));
                    System.out.println("Test:" + UserDefault.getInstance().isLoggedIn());
                    return false;
                }
                return true;
            case R.id.navigation_venue:
                vpDashboardViewPager.setCurrentItem(PAGE_VENUE);
                return true;
            case R.id.navigation_profile:
                if (UserDefault.getInstance().isLoggedIn()) {
                    vpDashboardViewPager.setCurrentItem(PAGE_PROFILE);
                } else {
                    startActivity(new Intent(this, MembershipDashboardActivity.class));
                    return false;
                }
                return true;
        }
        // Any item id not listed above is refused.
        return false;
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        setupViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("before requestCode:" + requestCode + " " + resultCode);
        // Only a successful place selection counts; the branch is read back from UserDefault, not
        // from the returned intent, so the data extras are ignored.
        if (requestCode == REQUEST_CODE_SELECT_PLACE && resultCode == RESULT_OK) {
            dashboardViewModel.setBranchModelValue(UserDefault.getInstance().getSelectedBranch());
            goToRoot();
            System.out.println("requestCode:" + requestCode + " " + resultCode);
        }
        // Any result code switches to wallet, and because this goes through the listener the login
        // check still applies.
        if (requestCode == REQUEST_CODE_WALLET) {
            navigation.setSelectedItemId(R.id.navigation_wallet);
        }
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CafeDiscoverWebViewFragment.newInstance());
        adapter.addFragment(CafeNotificationsFragment.newInstance());
        adapter.addFragment(WalletFragment.newInstance());
        adapter.addFragment(CafeVenueFragment.newInstance());
        adapter.addFragment(ProfileFragment.newInstance());
        vpDashboardViewPager.setAdapter(adapter);
        // With five pages, a limit of 5 covers the four neighbours of any page (from page 0,
        // indexes 1 to 5 are kept), so every fragment stays alive once created and switching tabs
        // does not rebuild them.
        vpDashboardViewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void goToRoot() {
        // Goes through the navigation bar rather than the pager so the highlighted item and the
        // listener's logic stay consistent.
        navigation.setSelectedItemId(R.id.navigation_discovery);
    }

    public void goToWallet() {
        navigation.setSelectedItemId(R.id.navigation_wallet);
    }

    public void goToVenue() {
        navigation.setSelectedItemId(R.id.navigation_venue);
    }
}
