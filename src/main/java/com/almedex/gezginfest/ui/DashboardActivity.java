/*
 * Hosts the main five-page dashboard (discovery, calendar, wallet, venue, profile) behind a bottom
 * navigation bar that drives a non-swipeable view pager. Wallet and profile require a logged-in
 * user; otherwise the membership screen opens and the selection is refused. Returned results, and
 * new intents delivered to an already running instance, both flow into onActivityResult. There, a
 * successful place selection updates the shared view model and returns to discovery, and a wallet
 * request selects the wallet tab.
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
import com.almedex.gezginfest.ui.calendar.CalendarFragment;
import com.almedex.gezginfest.ui.discovery.DiscoveryFragment;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.profile.ProfileFragment;
import com.almedex.gezginfest.ui.venue.VenueFragment;
import com.almedex.gezginfest.ui.wallet.WalletFragment;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

public class DashboardActivity extends BaseActivity {

    public static final String PLACE_TAG = "place_tag";
    /**
     * Request codes that onActivityResult and onNewIntent recognise; any other code is only
     * logged.
     */
    public static final int REQUEST_CODE_SELECT_PLACE = 101, REQUEST_CODE_WALLET = 102;
    @BindView(R.id.container) ConstraintLayout container;
    @BindView(R.id.navigation) BottomNavigationView navigation;
    @BindView(R.id.vpDashboardViewPager) NonSwipeableViewPager vpDashboardViewPager;
    /**
     * Pager indexes matching the order fragments are added in setupViewPager; changing one without
     * the other shows the wrong page for a tab.
     */
    private final int PAGE_DISCOVERY = 0, PAGE_CALENDAR = 1, PAGE_WALLET = 2, PAGE_VENUE = 3, PAGE_PROFILE = 4;
    /**
     * Obtained per activity in onCreate, before any result or new intent can reach
     * onActivityResult, which dereferences it.
     */
    private DashboardViewModel dashboardViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    /**
     * Return value decides the highlight: true marks the tapped item selected, false leaves the
     * old one, so a logged-out wallet or profile tap keeps the user on the current page.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_discovery:
                vpDashboardViewPager.setCurrentItem(PAGE_DISCOVERY);
                return true;
            case R.id.navigation_calendar:
                vpDashboardViewPager.setCurrentItem(PAGE_CALENDAR);
                return true;
            case R.id.navigation_wallet:
                // Login state is read fresh on each tap, so logging in on the membership screen
                // lets the next tap through.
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
        // Unknown menu ids are refused.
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
        // The branch comes from UserDefault, not from the intent, so the selecting screen must
        // have stored it there before finishing with RESULT_OK.
        if (requestCode == REQUEST_CODE_SELECT_PLACE && resultCode == RESULT_OK) {
            dashboardViewModel.setBranchModelValue(UserDefault.getInstance().getSelectedBranch());
            goToRoot();
            System.out.println("requestCode:" + requestCode + " " + resultCode);
        }
        // Runs for any result code and goes through the navigation listener, so a logged-out user
        // is sent to membership instead of the wallet page.
        if (requestCode == REQUEST_CODE_WALLET) {
            navigation.setSelectedItemId(R.id.navigation_wallet);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing extra yields 0, which matches neither request code, so such an intent changes
        // nothing; because RESULT_OK is always passed, a request_code of 101 also triggers the
        // branch update.
        super.onNewIntent(intent);
        // OrderResultActivity's "go to wallet" comes back here with REQUEST_CODE_WALLET.
        onActivityResult(intent.getIntExtra("request_code", 0), RESULT_OK, intent);
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(DiscoveryFragment.newInstance());
        adapter.addFragment(CalendarFragment.newInstance());
        adapter.addFragment(WalletFragment.newInstance());
        adapter.addFragment(VenueFragment.newInstance());
        adapter.addFragment(ProfileFragment.newInstance());
        vpDashboardViewPager.setAdapter(adapter);
        // A limit of 5 exceeds the four other pages, so no fragment is ever destroyed for being
        // offscreen, e.g. from page 4 indexes 0 to 3 all stay within range.
        vpDashboardViewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void goToRoot() {
        // Selecting through the navigation bar keeps the highlight and pager in step, whereas
        // setting the pager directly would leave the old tab highlighted.
        navigation.setSelectedItemId(R.id.navigation_discovery);
    }
}
