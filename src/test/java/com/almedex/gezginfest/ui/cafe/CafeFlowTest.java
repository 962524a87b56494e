/*
 * Drives the cafe home screen, reached through SplashActivity, against the stub server. It covers
 * the announcements and venue lists, pull-to-refresh, the guest and signed-in handling of the
 * wallet and profile tabs, and back navigation. Expected values are read from the stub's own data,
 * so the checks follow it. Helpers switch tabs through the bottom bar, find a tab's view by
 * fragment type and bind a row by scrolling to it. They also read private fields of
 * SwipeRefreshLayout and of Glide's request where no public method exposes them.
 */
package com.almedex.gezginfest.ui.cafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestSupport;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.profile.ProfileFragment;
import com.almedex.gezginfest.ui.venue.CafeVenueDetailActivity;
import com.almedex.gezginfest.ui.wallet.WalletFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import stub.server.StubState;

@RunWith(RobolectricTestRunner.class)
public class CafeFlowTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * Goes through the splash, as the app does, so home is built from the intent the splash
     * started.
     */
    private CafeHomepageActivity home() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return (CafeHomepageActivity) TestSupport.next(CafeHomepageActivity.class);
    }

    /**
     * Clicks the bottom-bar item, then lets a frame pass so the page change and any fragment it
     * attaches take effect.
     */
    private static void tab(Activity home, int itemId) {
        home.findViewById(itemId).performClick();
        TestSupport.waitUntil(() -> true);
    }

    private static View page(CafeHomepageActivity home, Class<?> type) {
        // Returns the view of the first attached fragment of the given type, and fails with the
        // type's name if none is attached.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getName());
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first gets the row bound; the holder is null while the row is off screen.
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void announcementsTabListsTheClientsAnnouncements() {
        CafeHomepageActivity home = home();
        tab(home, R.id.navigation_notifications);
        RecyclerView list = page(home, CafeNotificationsFragment.class).findViewById(R.id.recyclerView);
        // The list fills after the announcements answer arrives.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Each row must show the stub's title, text and created_at strings unchanged, in the
        // stub's order.
        JsonArray expected = TestSupport.server().getState().announcements(4);
        for (int i = 0; i < 3; i++) {
            JsonObject a = expected.get(i).getAsJsonObject();
            assertEquals(a.get("message_title").getAsString(), text(list, i, R.id.notificationTitleTextView));
            assertEquals(a.get("message_text").getAsString(), text(list, i, R.id.notificationDetailTextView));
            assertEquals(a.get("created_at").getAsString(), text(list, i, R.id.notificationDateTextView));
        }
    }

    /** A failed reload stops the spinner and shows nothing; the next pull loads the list. */
    @Test
    public void pullToRefreshReloadsAnnouncementsAndStopsTheSpinner() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets the splash start home with a working URL, then moves the URL before home is built,
        // so the first pull fails.
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String baseUrl = TestSupport.server().getBaseUrl();
        System.setProperty("gezginfest.baseUrl", baseUrl + "missing/");
        CafeHomepageActivity home = (CafeHomepageActivity) TestSupport.next(CafeHomepageActivity.class);
        tab(home, R.id.navigation_notifications);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) page(home, CafeNotificationsFragment.class);
        RecyclerView list = swipe.findViewById(R.id.recyclerView);
        pull(swipe);
        // The spinner is on as soon as the pull ends; after the failed reload it is off and the
        // list stays empty.
        assertTrue(swipe.isRefreshing());
        TestSupport.waitUntil(() -> !swipe.isRefreshing());
        assertEquals(0, list.getAdapter().getItemCount());

        // With the URL restored, the next pull loads the three announcements.
        System.setProperty("gezginfest.baseUrl", baseUrl);
        pull(swipe);
        TestSupport.waitUntil(() -> !swipe.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** The end of a pull as SwipeRefreshLayout plays it (its animation needs frames Robolectric does not draw). */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // mListener is SwipeRefreshLayout's private refresh listener, so this helper depends on
        // that field's name in the support library in use.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set before the listener runs, as the widget does, so the test can watch
        // it switch off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void venuesTabListsBranchesAndOpensTheTappedOne() throws Exception {
        CafeHomepageActivity home = home();
        tab(home, R.id.navigation_venue);
        RecyclerView list = page(home, CafeVenueFragment.class).findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        JsonObject client = TestSupport.server().getState().client(4).getAsJsonObject("data");
        // Cover and logo are checked through the model each Glide request was given, read from the
        // image view's tag.
        assertEquals(client.get("coverImage").getAsString(), glideModel(home.findViewById(R.id.coverImageView)));
        assertEquals(client.get("logoUrl").getAsString(), glideModel(home.findViewById(R.id.logoImageView)));
        JsonArray branches = TestSupport.server().getState().branches(4).getAsJsonArray("client_branches");
        for (int i = 0; i < 3; i++) {
            JsonObject b = branches.get(i).getAsJsonObject();
            assertEquals(b.getAsJsonObject("translation").get("name").getAsString(), text(list, i, R.id.venueNameTextView));
            // The city name is shown in upper case.
            assertEquals(b.getAsJsonObject("city").getAsJsonObject("translation").get("name").getAsString().toUpperCase(),
                    text(list, i, R.id.venueCityNameTextView));
        }
        // Tapping row 1 opens the venue detail for the second branch, which must show its name,
        // address and phone.
        row(list, 1).performClick();
        Activity detail = TestSupport.next(CafeVenueDetailActivity.class);
        JsonObject b = branches.get(1).getAsJsonObject();
        assertEquals(b.getAsJsonObject("translation").get("name").getAsString(),
                ((TextView) detail.findViewById(R.id.venueTitleTextView)).getText().toString());
        assertEquals(b.get("address").getAsString(), ((TextView) detail.findViewById(R.id.venueAddressTextView)).getText().toString());
        assertEquals(b.get("phone_number").getAsString(), ((TextView) detail.findViewById(R.id.venuePhoneTextView)).getText().toString());
    }

    private static Object glideModel(View view) throws Exception {
        // Glide keeps its request in the view's tag; that request's private model field holds what
        // the image was loaded from, compared here with a URL string.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    @Test
    public void guestTappingWalletOrProfileIsSentToSignInAndKeepsTheTab() {
        CafeHomepageActivity home = home();
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        ViewPager pager = home.findViewById(R.id.vpDashboardViewPager);
        tab(home, R.id.navigation_venue);
        // For each guest tap, the sign-in screen starts while both the bottom bar and the pager
        // stay on venue.
        for (int item : new int[] {R.id.navigation_wallet, R.id.navigation_profile}) {
            tab(home, item);
            // getNextStartedActivity removes the intent from the queue, so the second pass sees
            // only its own start.
            assertEquals(MembershipDashboardActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.id.navigation_venue, navigation.getSelectedItemId());
            assertEquals(CafeHomepageActivity.PAGE_VENUE, pager.getCurrentItem());
        }
    }

    @Test
    public void signedInUserTappingWalletOrProfileSeesThem() {
        // Signing in before home is built lets the wallet and profile tabs open instead of
        // redirecting.
        StubState.User user = TestSupport.logIn();
        CafeHomepageActivity home = home();
        ViewPager pager = home.findViewById(R.id.vpDashboardViewPager);

        tab(home, R.id.navigation_wallet);
        assertEquals(CafeHomepageActivity.PAGE_WALLET, pager.getCurrentItem());
        TextView balance = page(home, WalletFragment.class).findViewById(R.id.textView9);
        String amount = TestSupport.server().getState().balance(user).get("amount").getAsString() + " TL";
        // Once loaded, the balance shows the stub's amount followed by a space and TL.
        TestSupport.waitUntil(() -> amount.equals(balance.getText().toString()));

        tab(home, R.id.navigation_profile);
        assertEquals(CafeHomepageActivity.PAGE_PROFILE, pager.getCurrentItem());
        TextView name = page(home, ProfileFragment.class).findViewById(R.id.profileNameSurname);
        // The profile name must match the stub user's name.
        TestSupport.waitUntil(() -> user.name.equals(name.getText().toString()));
        // No sign-in screen was started for the signed-in user.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backFromATabReturnsToDiscoveryAndBackThereLeaves() {
        CafeHomepageActivity home = home();
        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        ViewPager pager = home.findViewById(R.id.vpDashboardViewPager);
        tab(home, R.id.navigation_venue);
        assertEquals(CafeHomepageActivity.PAGE_VENUE, pager.getCurrentItem());
        // The first back, from venue, returns to discovery without finishing; the second back
        // finishes home.
        home.onBackPressed();
        assertEquals(R.id.navigation_discovery, navigation.getSelectedItemId());
        assertEquals(CafeHomepageActivity.PAGE_DISCOVERY, pager.getCurrentItem());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Back with no tab taking it yet (before the pager's first layout) ends the activity once. */
    @Test
    public void backWithNoBackListenerFinishesWithoutRecursing() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds home from the splash's intent only up to resume, stopping short of making it
        // visible, so no fragment is attached yet.
        CafeHomepageActivity home = Robolectric.buildActivity(CafeHomepageActivity.class, intent)
                .create().start().resume().get();
        assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
        // Back with no tab handling it must finish the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
