/*
 * Runs the festival screens end to end under Robolectric against a stub server that setUp starts
 * and tearDown stops. The test keeps the server's StubState so a test can change what the server
 * answers (version, favourites, a failing branch list) before it builds a screen. Most tests store
 * a branch in UserDefault and reach DashboardActivity through PlaceSelectionActivity, as the
 * dashboard helper does. They then act through the static helpers: tap lets a frame pass before
 * clicking, click first waits for a row to be bound, texts gathers visible text and lastStarted
 * drains the started-activity queue. Failures are forced by pointing the gezginfest.baseUrl system
 * property at an unknown path or an unreachable local port.
 */
package com.almedex.gezginfest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestSupport;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.ui.calendar.CalendarFragment;
import com.almedex.gezginfest.ui.calendar.CalendarListAdapter;
import com.almedex.gezginfest.ui.detail.HelpActivity;
import com.almedex.gezginfest.ui.discovery.DiscoveryFragment;
import com.almedex.gezginfest.ui.membership.LoginActivity;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.membership.MembershipTest;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.ui.venue.AddressMapActivity;
import com.almedex.gezginfest.ui.venue.EventMapActivity;
import com.almedex.gezginfest.ui.venue.VenueFragment;
import com.almedex.gezginfest.ui.wallet.WalletFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubState;

/** The festival flow: place selection, the dashboard's tabs, favourites and a tapped push. */
@RunWith(RobolectricTestRunner.class)
public class FestivalFlowTest {

    /**
     * State of the server started for the current test; tests change it before a screen is built
     * so that screen's requests get the changed answers.
     */
    private StubState state;

    @Before
    public void setUp() {
        state = TestSupport.startServer().getState();
    }

    @After
    public void tearDown() {
        // Lets a frame pass, as tap does, before the server stops, so work queued by the test's
        // last step still runs against a live server.
        TestSupport.waitUntil(() -> true);
        TestSupport.stopServer();
    }

    @Test
    public void placeGridTapStoresPlaceAndOpensDashboard() {
        // setup() takes the activity through create, start and resume, so its first request and
        // the video start happen here.
        PlaceSelectionActivity places = Robolectric.buildActivity(PlaceSelectionActivity.class).setup().get();
        VideoView video = places.findViewById(R.id.vvPlaceSelectionActivity);
        // The video URI ends in a resource id; parsing the digits after the last slash and asking
        // for that id's resource type checks that the background video is a raw resource.
        String videoUri = shadowOf(video).getVideoURIString();
        assertEquals("raw", places.getResources().getResourceTypeName(
                Integer.parseInt(videoUri.substring(videoUri.lastIndexOf('/') + 1))));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        RecyclerView grid = places.findViewById(R.id.rvPlaceSelectionActivity);
        // The grid fills only after the branch list arrives from the stub, which serves three
        // branches here.
        TestSupport.waitUntil(() -> grid.getChildCount() == 3);
        assertEquals(View.VISIBLE, places.findViewById(R.id.tvSelectPlace).getVisibility());
        assertTrue(texts(grid).containsAll(List.of("Gezgin Kadıköy", "Gezgin Beşiktaş", "Gezgin Alsancak")));

        // Position 1 is the second row; the id stored below shows that it maps to branch 2.
        click(grid, 1);
        TestSupport.next(DashboardActivity.class);
        // The place screen finishes itself once it has opened the dashboard, so it is not left
        // behind it.
        assertTrue(places.isFinishing());
        assertEquals(2, UserDefault.getInstance().getSelectedBranch().id);
    }

    @Test
    public void storedPlaceSkipsTheGrid() {
        // With a branch already stored, the grid is never filled and the dashboard opens straight
        // away, so the prompt above the grid stays invisible.
        storeBranch(1);
        PlaceSelectionActivity places = Robolectric.buildActivity(PlaceSelectionActivity.class).setup().get();
        TestSupport.next(DashboardActivity.class);
        assertTrue(places.isFinishing());
        assertEquals(View.INVISIBLE, places.findViewById(R.id.tvSelectPlace).getVisibility());
    }

    @Test
    public void newerVersionShowsUpdateDialogThatCannotBeCancelled() {
        // With the stub reporting Android version 2, the version check is expected to raise the
        // update dialog instead of opening the dashboard.
        state.setAndroidVersion(2);
        storeBranch(1);
        PlaceSelectionActivity places = Robolectric.buildActivity(PlaceSelectionActivity.class).setup().get();
        // The dialog appears only after the version answer arrives, so the test waits for it.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Its text must include the message field of the stub's version answer.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(state.version().get("message").getAsString()));
        // Back is ignored: the dialog stays showing, so the update cannot be skipped.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        tap(dialog.findViewById(R.id.yesButton));
        Intent store = shadowOf(places).getNextStartedActivity();
        // Yes opens the store page for this package through a market: URI.
        assertEquals("market://details?id=" + places.getPackageName(), store.getDataString());
        // Only the store intent was started; the dashboard was not, and the place screen stays
        // open.
        assertNull(shadowOf(places).getNextStartedActivity());
        assertFalse(places.isFinishing());
    }

    @Test
    public void failedPlaceListOrVersionCheckShowsAnAlertThatClosesTheScreen() {
        // First case: no branch is stored and the branch list request fails.
        state.setBranchListDown(true);
        alertClosesPlaces(Robolectric.buildActivity(PlaceSelectionActivity.class).setup().get());
        storeBranch(1);
        // Second case: the stored branch skips the list, so the failing call is the version check,
        // sent to a path the stub does not serve.
        System.setProperty("gezginfest.baseUrl", TestSupport.server().getBaseUrl() + "missing/");
        alertClosesPlaces(Robolectric.buildActivity(PlaceSelectionActivity.class).setup().get());
        // Neither failure started another screen.
        assertNull(lastStarted());
    }

    @Test
    public void bottomBarSwitchesPagesAndSendsGuestToLogin() {
        DashboardActivity dashboard = dashboard(1);
        ViewPager pager = dashboard.findViewById(R.id.vpDashboardViewPager);
        BottomNavigationView navigation = dashboard.findViewById(R.id.navigation);
        // The pager opens on the discovery page.
        assertTrue(page(pager) instanceof DiscoveryFragment);
        tap(navigation.findViewById(R.id.navigation_calendar));
        assertTrue(page(pager) instanceof CalendarFragment);
        // Back from another tab returns to discovery and reselects its bottom-bar item rather than
        // leaving.
        dashboard.onBackPressed();
        assertTrue(page(pager) instanceof DiscoveryFragment);
        assertEquals(R.id.navigation_discovery, navigation.getSelectedItemId());
        tap(navigation.findViewById(R.id.navigation_calendar));

        // As a guest, profile opens the membership screen and leaves both the selected item and
        // the page on calendar.
        tap(navigation.findViewById(R.id.navigation_profile));
        assertEquals(MembershipDashboardActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertEquals(R.id.navigation_calendar, navigation.getSelectedItemId());
        assertTrue(page(pager) instanceof CalendarFragment);

        // Wallet behaves the same; this time the test follows the membership screen through to
        // logging in as stub user 1.
        tap(navigation.findViewById(R.id.navigation_wallet));
        Activity membership = TestSupport.next(MembershipDashboardActivity.class);
        tap(membership.findViewById(R.id.tvMembershipDashboardActivityLoginBtn));
        MembershipTest.logIn(TestSupport.next(LoginActivity.class), "5321234567", "gezgin123");
        // The stored token must belong to user 1, which shows the login answer was saved.
        assertEquals(1, state.userForToken(UserDefault.getInstance().getToken()).id);
        // Signed in, the same wallet tap now switches the page and starts no screen.
        tap(navigation.findViewById(R.id.navigation_wallet));
        assertTrue(page(pager) instanceof WalletFragment);
        assertNull(lastStarted());
    }

    @Test
    public void discoveryListsFavouritesAndOpensTheTappedEvent() throws Exception {
        // The user signs in before the dashboard opens. Event 102 joins 101 and 105, which
        // noFavouritesShowsEmptyView shows are favourites until cleared, giving three rows.
        StubState.User user = TestSupport.logIn();
        state.setFavorite(user, 102, true);
        DashboardActivity dashboard = dashboard(1);
        // Discovery shows the favourites in a list that uses the calendar fragment's list id.
        RecyclerView list = dashboard.findViewById(R.id.rvCalendarFragment);
        TestSupport.waitUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 3);
        assertEquals(1, list.getItemDecorationCount());
        // 102 (normal row, its date shown) and 101 (banner) on 14 June, then 105 (banner).
        assertTrue(texts(list.getChildAt(0)).containsAll(List.of("14", "Deniz Akustik", "18:00 - Bahçe Sahnesi")));
        assertTrue(texts(list.getChildAt(1)).contains("Gece Yolcuları"));
        assertTrue(texts(list.getChildAt(2)).contains("Sokak Lezzetleri Günü"));
        // With rows present, the empty view stays invisible.
        assertEquals(View.INVISIBLE, dashboard.findViewById(R.id.emptyView).getVisibility());

        // The list set again, as on resume: taps before the next layout are ignored.
        ((CalendarListAdapter) list.getAdapter()).setData(ServiceBuilder.getEndpoints()
                .getFavorites("Bearer " + UserDefault.getInstance().getToken()).execute().body().favorites);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertNull(lastStarted());
        // click waits until row 2 is bound again, so this tap comes after a layout and opens event
        // 105, the third row.
        click(list, 2);
        assertOpened(EventDetailActivity.class, "event_tag", "105");
    }

    @Test
    public void noFavouritesShowsEmptyView() {
        StubState.User user = TestSupport.logIn();
        // Clearing 101 and 105 leaves the user with no favourites, since 102 is not added here.
        state.setFavorite(user, 101, false);
        state.setFavorite(user, 105, false);
        DashboardActivity dashboard = dashboard(1);
        View empty = dashboard.findViewById(R.id.emptyView);
        // The empty view becomes visible only after the empty answer arrives.
        TestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.rvCalendarFragment)).getAdapter().getItemCount());
    }

    @Test
    public void calendarTabsListTheBranchEventsByMonth() {
        DashboardActivity dashboard = dashboard(1);
        tap(dashboard.findViewById(R.id.navigation_calendar));
        RecyclerView events = dashboard.findViewById(R.id.rvMusicEvents);
        // Music (type 1): 14 June (102, banner 101), 5 July (103), 9 August (banner 104).
        TestSupport.waitUntil(() -> events.getVisibility() == View.VISIBLE);
        // The item count is checked only once the list is visible, after the music events have
        // loaded.
        assertEquals(7, events.getAdapter().getItemCount());
        RecyclerView months = dashboard.findViewById(R.id.rvMusicMonthSelection);
        // Scroll first: findViewHolderForAdapterPosition returns null for a row that is not laid
        // out.
        months.scrollToPosition(0);
        TestSupport.waitUntil(() -> months.findViewHolderForAdapterPosition(0) != null);
        // The month at position 0 has no music events and is not clickable, while position 6,
        // taken as July, holds event 103 and is clickable.
        assertFalse(months.findViewHolderForAdapterPosition(0).itemView.isClickable());
        months.scrollToPosition(6);
        TestSupport.waitUntil(() -> months.findViewHolderForAdapterPosition(6) != null);
        View july = months.findViewHolderForAdapterPosition(6).itemView;
        assertTrue(july.isClickable());
        // Tapping July scrolls the event list so that its first visible item is adapter position
        // 3, whose first text is the day 5.
        tap(july);
        TestSupport.waitUntil(() -> ((LinearLayoutManager) events.getLayoutManager()).findFirstVisibleItemPosition() == 3);
        assertTrue(texts(events.getChildAt(0)).get(0).startsWith("5 "));

        // Culture (type 3): 20 June (107), 1 July (108, all day), 22 August (banner 109).
        tap(dashboard.findViewById(R.id.cultureContainer));
        // The culture tab puts a new list under the same view id, so the wait is for a visible
        // instance other than the music list.
        TestSupport.waitUntil(() -> {
            RecyclerView list = dashboard.findViewById(R.id.rvMusicEvents);
            return list != events && list.getVisibility() == View.VISIBLE;
        });
        RecyclerView culture = dashboard.findViewById(R.id.rvMusicEvents);
        culture.scrollToPosition(3);
        TestSupport.waitUntil(() -> culture.findViewHolderForAdapterPosition(3) != null);
        // The all-day event 108 at position 3 shows the two-line all-day label in place of a time.
        assertTrue(texts(culture.findViewHolderForAdapterPosition(3).itemView).contains("Tüm\nGün"));
        // Position 1 is event 107, so its detail screen opens with event_tag 107.
        click(culture, 1);
        assertOpened(EventDetailActivity.class, "event_tag", "107");
    }

    @Test
    public void branchWithoutEventsShowsTheEmptyNote() {
        // Branch 3 has no calendar events, so the music tab shows its empty note instead of a
        // list.
        DashboardActivity dashboard = dashboard(3);
        tap(dashboard.findViewById(R.id.navigation_calendar));
        TestSupport.waitUntil(() -> dashboard.findViewById(R.id.tvMusicEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void venueShowsTheBranchAndOpensItsPages() {
        DashboardActivity dashboard = dashboard(1);
        tap(dashboard.findViewById(R.id.navigation_venue));
        TextView address = dashboard.findViewById(R.id.tvVenueFragmentAddress);
        // The address is filled in once the branch details arrive.
        TestSupport.waitUntil(() -> address.getText().toString().startsWith("Caferağa Mah."));
        VenueFragment venue = (VenueFragment) page(dashboard.findViewById(R.id.vpDashboardViewPager));
        // A one-element array lets the async map callback hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) venue.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        TestSupport.waitUntil(() -> map[0] != null);
        // The camera is centred on the branch coordinates, and the single marker sits exactly on
        // that point.
        assertEquals(40.98765, map[0].getCameraTarget().latitude, 1e-9);
        assertEquals(29.02734, map[0].getCameraTarget().longitude, 1e-9);
        assertEquals(1, map[0].getMarkers().size());
        assertEquals(map[0].getCameraTarget().latitude, map[0].getMarkers().get(0).getPosition().latitude, 0);

        tap(dashboard.findViewById(R.id.webContainer));
        // The website row opens the branch's web address as the intent's data.
        assertEquals("https://www.example.com/gezgin/kadikoy", lastStarted().getDataString());
        tap(dashboard.findViewById(R.id.mapContainer));
        // The map row opens EventMapActivity with the branch's map image URL in the mapUrl extra.
        assertOpened(EventMapActivity.class, "mapUrl", "https://images.example.com/gezgin/maps/kadikoy.png");
        tap(dashboard.findViewById(R.id.helpContainer));
        HelpActivity help = (HelpActivity) TestSupport.next(HelpActivity.class);
        // The help screen loads an https page into its WebView.
        assertTrue(shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("https://"));

        tap(dashboard.findViewById(R.id.cvVenueFragmentAddressContainer));
        AddressMapActivity addressMap = (AddressMapActivity) TestSupport.next(AddressMapActivity.class);
        // The address card opens AddressMapActivity, which shows the branch phone number.
        assertTrue(texts(addressMap.getWindow().getDecorView()).contains("+90 (216) 555 01 01"));
        tap(addressMap.findViewById(R.id.tvAddressMapGetDirectionsBtn));
        // Directions open a maps URL with the coordinates printed to six decimals, so 40.98765
        // becomes 40.987650.
        assertEquals("http://maps.google.com/maps?daddr=40.987650,29.027340", lastStarted().getDataString());

        tap(addressMap.findViewById(R.id.tvAddressMapPhone));
        // Without CALL_PHONE, the phone tap asks for the permission and shows the permission info
        // dialog instead of dialling.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", lastStarted().getAction());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(addressMap.getString(R.string.permission_info)));
        // Once the permission is granted, the same tap dials at once with ACTION_CALL; the dialled
        // number is written without the parentheses shown on screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(addressMap.findViewById(R.id.tvAddressMapPhone));
        Intent call = lastStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+90 216 555 01 01", call.getDataString());
    }

    @Test
    public void venueTapsBeforeTheBranchHasLoadedOpenNothing() {
        storeBranch(1);
        Robolectric.buildActivity(PlaceSelectionActivity.class).setup();
        // Waits until the place screen has started the dashboard, then moves the base URL before
        // the dashboard is built, so only the dashboard's own branch request fails.
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        System.setProperty("gezginfest.baseUrl", "http://127.0.0.1:1/");
        DashboardActivity dashboard = (DashboardActivity) TestSupport.next(DashboardActivity.class);
        tap(dashboard.findViewById(R.id.navigation_venue));
        tap(dashboard.findViewById(R.id.cvVenueFragmentAddressContainer));
        tap(dashboard.findViewById(R.id.webContainer));
        tap(dashboard.findViewById(R.id.mapContainer));
        // Gives the failed request a frame to come back; none of the three taps may have started a
        // screen.
        TestSupport.waitUntil(() -> true);
        assertNull(lastStarted());
        // Points the property back at the stub.
        System.setProperty("gezginfest.baseUrl", TestSupport.server().getBaseUrl());
    }

    @Test
    public void tappedPushOpensDashboard() {
        storeBranch(1);
        // A notification tap with a branch stored opens the dashboard. The test checks
        // FLAG_ACTIVITY_NEW_TASK because Android needs it when an activity is started from a
        // non-activity context.
        OneSignal.notificationTapped();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        TestSupport.next(DashboardActivity.class);
    }

    // ---- helpers ----

    static void storeBranch(int id) {
        // Reads the stub's branch with this id, unwraps client_branch and stores it through Gson
        // as the selected BranchModel, so screens read it as if the user had picked it.
        JsonObject branch = TestSupport.server().getState().branch(4, id).getAsJsonObject("client_branch");
        UserDefault.getInstance().setSelectedBranch(new Gson().fromJson(branch, BranchModel.class));
    }

    /** The dashboard as a user with a stored place reaches it: through PlaceSelectionActivity. */
    static DashboardActivity dashboard(int branchId) {
        // Storing the branch first makes the place screen skip its grid. The helper then takes the
        // dashboard that screen starts and lets one frame pass before the test uses it.
        storeBranch(branchId);
        Robolectric.buildActivity(PlaceSelectionActivity.class).setup();
        DashboardActivity dashboard = (DashboardActivity) TestSupport.next(DashboardActivity.class);
        TestSupport.waitUntil(() -> true);
        return dashboard;
    }

    /** The error alert over a place screen that shows no list; its button closes the screen. */
    private static void alertClosesPlaces(PlaceSelectionActivity places) {
        // isShowing is also required, so a dialog left from an earlier call that is no longer
        // showing does not end the wait.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(texts(alert.getWindow().getDecorView()).contains(places.getString(R.string.internet_connection_error)));
        // The prompt stays invisible because no list was shown.
        assertEquals(View.INVISIBLE, places.findViewById(R.id.tvSelectPlace).getVisibility());
        // The alert's primary button must finish the place screen.
        tap(alert.findViewById(R.id.btnAlertPrimary));
        assertTrue(places.isFinishing());
    }

    private static Object page(ViewPager pager) {
        // Asks the adapter for the item at the pager's current index, so tests can check the
        // page's fragment type.
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static void assertOpened(Class<? extends Activity> screen, String extra, String value) {
        // Peeks without taking the intent, so TestSupport.next can still take it and build that
        // screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(extra));
        TestSupport.next(screen);
    }

    /** The last activity the app started since the previous call, or null. */
    static Intent lastStarted() {
        Intent last = null;
        // Drains the application's queue of started intents and keeps the last one. Earlier ones
        // are discarded, so the next call sees only later starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    static void click(RecyclerView list, int position) {
        // The holder is null until the row is bound and laid out, so the helper waits for it
        // before tapping its view.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A tap in a later frame than the last one (ButterKnife drops taps within one frame). */
    static void tap(View view) {
        TestSupport.waitUntil(() -> true);
        view.performClick();
    }

    /** The texts of the visible text views under a view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view contributes nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // TextView subclasses such as Button count as text. Groups are walked child by child,
        // depth first, so the order follows the layout.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
