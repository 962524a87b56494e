/*
 * Drives the event detail screen and the ordering flow through Robolectric against a fresh
 * StubServer in each test. setUp logs in the seeded user and selects the branch the server gives
 * for branch(2, 1). Each test then opens EventDetailActivity for an event id and follows the
 * screens it starts. The helpers tap views and drain the main looper, read texts, and wait through
 * TestSupport.waitUntil for the server to answer. Started screens are caught as intents and
 * brought up with TestSupport.next. Results are checked on screen and in the server's user record:
 * favorites, basket and orders.
 */
package com.almedex.gezginfest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestSupport;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.ui.detail.MoreInfoActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.discovery.DiscoveryFragment;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.payment.OrderResultActivity;
import com.almedex.gezginfest.ui.payment.PaymentMethodSelectionActivity;
import com.braintreepayments.api.dropin.DropInActivity;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stub.server.StubServer;
import stub.server.StubState;

@RunWith(RobolectricTestRunner.class)
public class EventDetailTest {

    private StubServer server;
    /**
     * The tests read this record of the server's user, and one of them changes it, to check or
     * steer what the server does.
     */
    private StubState.User user;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        user = TestSupport.logIn();
        // The branch is parsed from the client_branch object of the server's answer and stored as
        // selected, so branch-dependent screens have one.
        UserDefault.getInstance().setSelectedBranch(new Gson().fromJson(
                server.getState().branch(2, 1).get("client_branch"), BranchModel.class));
    }

    @After
    public void tearDown() {
        // startServer also stops any server left running, but stopping here frees it as soon as
        // the test ends.
        TestSupport.stopServer();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        // performClick returns false when no click listener ran, so tapping a view that does
        // nothing fails the test at once.
        assertTrue(v.performClick());
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        // The cast fails if the latest dialog is not a ModalDialog, so this also checks which kind
        // of dialog was shown.
        return ((ModalDialog) ShadowDialog.getLatestDialog()).descriptionText.getText().toString();
    }

    private static EventDetailActivity open(int eventId) {
        // The event id is passed as a string extra under event_tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra("event_tag", "" + eventId);
        EventDetailActivity a = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        // Opening counts as done once the header title is filled, that is, once the event has come
        // back from the server.
        TestSupport.waitUntil(() -> text(a, R.id.tvEventDetailHeaderTitle).length() > 0);
        return a;
    }

    /** The next intent the app started, once it has (e.g. after the server answered). */
    private static Intent started() {
        // Peeking waits without consuming; getNextStartedActivity then removes the intent, so the
        // next call sees a later one.
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View picker(EventDetailActivity a, int index) {
        // One picker per ticket price, in the order the screen added them.
        return ((ViewGroup) a.findViewById(R.id.llTicketsContainer)).getChildAt(index);
    }

    private static int star(EventDetailActivity a) {
        // The star's state is read from the resource id its drawable was made from:
        // btn_star_big_on when favorited, btn_star_big_off when not.
        return shadowOf(((ImageView) a.findViewById(R.id.eventFavoriteButton)).getDrawable()).getCreatedFromResId();
    }

    /** Picks two full-price tickets of event 101 and orders them: the payment screen with its basket. */
    private static PaymentMethodSelectionActivity toPayment() {
        EventDetailActivity a = open(101);
        // Two taps on the first picker give the two-ticket basket of 2 × 150 = 300 TL that the
        // payment tests check.
        click(picker(a, 0).findViewById(R.id.ivTicketPickerPlus));
        click(picker(a, 0).findViewById(R.id.ivTicketPickerPlus));
        click(a, R.id.orderContainer);
        PaymentMethodSelectionActivity p = (PaymentMethodSelectionActivity) TestSupport.next(PaymentMethodSelectionActivity.class);
        ViewGroup rows = p.findViewById(R.id.orderRowsContainer);
        // The payment screen builds its rows from its own basket request, so the helper waits
        // until at least one row is added.
        TestSupport.waitUntil(() -> rows.getChildCount() > 0);
        return p;
    }

    @Test
    public void showsEventAndMoreInfoOpensItsDescription() {
        EventDetailActivity a = open(101);
        assertEquals("Gece Yolcuları", text(a, R.id.tvEventDetailHeaderTitle));
        // Only the time range at the end of the date line is compared; the message argument prints
        // the whole line on failure.
        assertTrue(text(a, R.id.tvEventDetailDateInfo), text(a, R.id.tvEventDetailDateInfo).endsWith(", 21:00 - 23:30"));
        assertEquals("20:00", text(a, R.id.tvEventDetailDoorsOpen));
        assertEquals(a.getString(R.string.event_type_music), text(a, R.id.tvEventDetailType));
        assertEquals("Rock", text(a, R.id.tvEventDetailType2));
        assertTrue(text(a, R.id.tvEventDetailDescription).startsWith("Gece Yolcuları yeni albümünün"));

        click(a, R.id.tvEventDetailMoreBtn);
        MoreInfoActivity more = (MoreInfoActivity) TestSupport.next(MoreInfoActivity.class);
        // The text passed to MoreInfoActivity must match the artist description in the server's
        // record of the same event and branch.
        assertEquals(server.getState().event(2, 1, 101, null).getAsJsonObject("client_event")
                .getAsJsonObject("artist").get("description").getAsString(), more.getIntent().getStringExtra("more_info"));
        assertTrue(text(more, R.id.tvMoreInfoText).contains("Kapı açılışı 20:00."));
        click(more, R.id.ivMoreInfoCancel);
        assertTrue(more.isFinishing());
    }

    @Test
    public void favouriteButtonRemovesAndAddsAndDiscoveryFollows() {
        // The dashboard is built first so its discovery list can be watched; it starts with two
        // events, and removing 101 leaves one.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        DiscoveryFragment discovery = null;
        for (Fragment f : dashboard.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) discovery = (DiscoveryFragment) f;
        }
        RecyclerView list = discovery.getView().findViewById(R.id.rvCalendarFragment);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        EventDetailActivity a = open(101);
        assertEquals(android.R.drawable.btn_star_big_on, star(a));
        // The list is expected to change only after the dashboard is restarted and resumed, as
        // when it comes back from behind the detail screen.
        dashboard.pause().stop();
        click(a, R.id.eventFavoriteButton);
        // The star flips only after the server answers, so the test waits for it and then checks
        // that the server's user record lost event 101.
        TestSupport.waitUntil(() -> star(a) == android.R.drawable.btn_star_big_off);
        assertFalse(user.favorites.contains(101));
        dashboard.restart().resume();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);

        click(a, R.id.eventFavoriteButton);
        TestSupport.waitUntil(() -> star(a) == android.R.drawable.btn_star_big_on);
        assertTrue(user.favorites.contains(101));
    }

    @Test
    public void ticketPickersStayWithinStockAndPerUserLimit() {
        EventDetailActivity a = open(101);
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.llTicketsContainer)).getChildCount());
        View full = picker(a, 0), student = picker(a, 1);
        // Six taps stop the count at 5: the sixth tap is refused, and the dialog names the
        // per-user maximum of 5.
        for (int i = 0; i < 6; i++) click(full.findViewById(R.id.ivTicketPickerPlus));
        assertEquals("5", text(full, R.id.tvTicketPickerCount));
        assertEquals(a.getString(R.string.event_detail_max_ticket, 5), dialogText());
        // Four taps stop at 3, the stock left, and the dialog names that count.
        for (int i = 0; i < 4; i++) click(student.findViewById(R.id.ivTicketPickerPlus));
        assertEquals("3", text(student, R.id.tvTicketPickerCount));
        assertEquals(a.getString(R.string.event_detail_last_tickets, 3), dialogText());
        // 5 full plus 3 student come to 1020 TL and 5 full plus 2 student to 930 TL, so a student
        // ticket is 90 TL and a full one is (1020 − 270) / 5 = 150 TL.
        assertEquals("1020 TL", text(a, R.id.orderTotal));
        click(student.findViewById(R.id.ivTicketPickerMinus));
        assertEquals("930 TL", text(a, R.id.orderTotal));

        // Event 105 sells no tickets: the sale-closed panel is shown and no pickers are added.
        EventDetailActivity noSale = open(105);
        assertEquals(View.VISIBLE, noSale.findViewById(R.id.ticketSellNotActiveContainer).getVisibility());
        assertEquals(0, ((ViewGroup) noSale.findViewById(R.id.llTicketsContainer)).getChildCount());
    }

    @Test
    public void orderPutsTicketsInBasketAndPaymentScreenShowsIt() {
        PaymentMethodSelectionActivity p = toPayment();
        // The server's basket holds the two 150 TL tickets: 300.
        assertEquals(300, user.basket.get("total_price").getAsInt());
        ViewGroup rows = p.findViewById(R.id.orderRowsContainer);
        assertEquals(1, rows.getChildCount());
        // A row reads count x type, with the price group in parentheses.
        assertEquals("2 x Tam (Erken Kayıt)", text(rows.getChildAt(0), R.id.tvOrderRowTitle));
        assertEquals("300 TL", text(rows.getChildAt(0), R.id.tvOrderRowPrice));
        // The payment total puts the currency before the amount, unlike the order rows.
        assertEquals("TL300", text(p, R.id.orderTotal));
        assertEquals("Gece Yolcuları", text(p, R.id.eventName));
        assertEquals("Gezgin Kadıköy", text(p, R.id.branchName));

        RecyclerView methods = p.findViewById(R.id.paymentSelectionRecyclerView);
        // Measuring and laying out by hand gives the list a size, so it creates its two method
        // rows as children.
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 1000);
        assertEquals(2, methods.getChildCount());
        // Selecting the second method shows its check mark and hides the first one's.
        click(methods.getChildAt(1));
        assertEquals(View.VISIBLE, methods.getChildAt(1).findViewById(R.id.checkView).getVisibility());
        assertEquals(View.INVISIBLE, methods.getChildAt(0).findViewById(R.id.checkView).getVisibility());

        // Two seconds on the looper's clock take the countdown, which starts near ten minutes,
        // into 09:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(p, R.id.timerTextView), text(p, R.id.timerTextView).contains("09:5"));
        // Ten more minutes run the countdown out, and the session-expired dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(p.getString(R.string.session_expired), dialogText());
    }

    @Test
    public void payingThroughDropInMakesTheOrderAndGoToWalletOpensWalletTab() {
        // The dashboard is built before the order flow so that, still running, it can later
        // receive the wallet intent.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        PaymentMethodSelectionActivity p = toPayment();

        click(p, R.id.orderContainer);
        Intent dropIn = started();
        assertEquals(DropInActivity.class.getName(), dropIn.getComponent().getClassName());
        // The order tap opens Braintree's DropInActivity with a client token from the server.
        assertTrue(dropIn.getStringExtra(DropInRequest.EXTRA_CLIENT_TOKEN).startsWith("client_token_"));
        // The stand-in answers unpaid: nothing is charged and the screen stays.
        DropInActivity stand = Robolectric.buildActivity(DropInActivity.class, dropIn).setup().get();
        // The drop-in screen's own result code and intent are handed to the payment screen as its
        // activity result.
        shadowOf(p).receiveResult(dropIn, shadowOf(stand).getResultCode(), shadowOf(stand).getResultIntent());
        idle();
        assertTrue(user.orders.isEmpty());
        assertFalse(p.isFinishing());

        click(p, R.id.orderContainer);
        dropIn = started();
        // RESULT_OK with a nonce makes the payment screen send the order. The server stores the
        // nonce with the order and clears the basket.
        shadowOf(p).receiveResult(dropIn, Activity.RESULT_OK,
                new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, new DropInResult("nonce-paid-1")));
        OrderResultActivity result = (OrderResultActivity) TestSupport.next(OrderResultActivity.class);
        assertEquals(1, user.orders.size());
        assertEquals("nonce-paid-1", user.orders.get(0).get("nonce").getAsString());
        assertNull(user.basket);
        ViewGroup rows = result.findViewById(R.id.orderRowsContainer);
        // The result screen lists the same rows as the paid basket.
        assertEquals("2 x Tam (Erken Kayıt)", text(rows.getChildAt(0), R.id.tvOrderRowTitle));

        click(result, R.id.addToCalendarButton);
        // Adding to the calendar reports success in a dialog.
        assertEquals(result.getString(R.string.event_added_to_calendar), dialogText());

        click(result, R.id.goToWallet);
        Intent wallet = started();
        assertEquals(DashboardActivity.class.getName(), wallet.getComponent().getClassName());
        // Both flags must be set so the running dashboard is brought forward and gets the intent
        // through onNewIntent, rather than a new dashboard starting.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, wallet.getFlags() & flags);
        // The wallet intent is delivered to the running dashboard as the system would with those
        // flags.
        dashboard.newIntent(wallet);
        idle();
        // The wallet tab is selected in the bottom bar and the pager is on its page 2.
        assertEquals(R.id.navigation_wallet,
                ((BottomNavigationView) dashboard.get().findViewById(R.id.navigation)).getSelectedItemId());
        assertEquals(2, ((ViewPager) dashboard.get().findViewById(R.id.vpDashboardViewPager)).getCurrentItem());
    }

    @Test
    public void paymentRefusedByServerShowsErrorAndOkLeaves() {
        PaymentMethodSelectionActivity p = toPayment();
        click(p, R.id.orderContainer);
        Intent dropIn = started();
        // Dropping the server's basket after the payment screen has loaded makes the server refuse
        // the order that follows.
        user.basket = null;
        shadowOf(p).receiveResult(dropIn, Activity.RESULT_OK,
                new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, new DropInResult("nonce-paid-2")));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ModalDialog);
        assertEquals(p.getString(R.string.error_occured), dialogText());
        assertTrue(user.orders.isEmpty());
        // OK on the error dialog closes the payment screen.
        click(((ModalDialog) ShadowDialog.getLatestDialog()).yesButton);
        assertTrue(p.isFinishing());
    }

    @Test
    public void lostConnectionAtPaymentOrBasketShowsAnErrorAndPaysNothing() {
        PaymentMethodSelectionActivity p = toPayment();
        click(p, R.id.orderContainer);
        Intent dropIn = started();
        // From here the base URL points at a port where nothing listens, so the payment request
        // fails to connect.
        System.setProperty("gezginfest.baseUrl", "http://127.0.0.1:1/");
        shadowOf(p).receiveResult(dropIn, Activity.RESULT_OK,
                new Intent().putExtra(DropInResult.EXTRA_DROP_IN_RESULT, new DropInResult("nonce-paid-3")));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ModalDialog);
        assertEquals(p.getString(R.string.error_occured), dialogText());
        // After the failure the order button is back and the progress bar hidden, so the payment
        // can be tried again.
        assertEquals(View.VISIBLE, p.findViewById(R.id.orderContainer).getVisibility());
        assertEquals(View.INVISIBLE, p.findViewById(R.id.progressBar).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        // The basket cannot be read: its total is unknown, so nothing can be paid.
        System.setProperty("gezginfest.baseUrl", server.getBaseUrl());
        EventDetailActivity a = open(101);
        click(picker(a, 0).findViewById(R.id.ivTicketPickerPlus));
        click(a, R.id.orderContainer);
        // The address is switched only after the order tap has started the payment screen. The
        // basket add succeeds; the payment screen's own basket read then fails.
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        System.setProperty("gezginfest.baseUrl", "http://127.0.0.1:1/");
        PaymentMethodSelectionActivity q = (PaymentMethodSelectionActivity) TestSupport.next(PaymentMethodSelectionActivity.class);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(q.getString(R.string.error_occured), dialogText());
        // With no basket total, the order button stays hidden.
        assertEquals(View.INVISIBLE, q.findViewById(R.id.orderContainer).getVisibility());
        click(((ModalDialog) ShadowDialog.getLatestDialog()).yesButton);
        assertTrue(q.isFinishing());
        // Neither failed attempt produced an order.
        assertTrue(user.orders.isEmpty());
    }

    @Test
    public void guestIsSentToSignInAndRefusedBasketShowsServerMessage() {
        // Without a token the app treats the user as a guest.
        UserDefault.getInstance().setToken(null);
        EventDetailActivity guest = open(102);
        click(guest, R.id.eventFavoriteButton);
        // A guest's star tap and order tap each lead to MembershipDashboardActivity, and the
        // favorite is never saved.
        assertEquals(MembershipDashboardActivity.class.getName(), started().getComponent().getClassName());
        click(picker(guest, 0).findViewById(R.id.ivTicketPickerPlus));
        click(guest, R.id.orderContainer);
        assertEquals(MembershipDashboardActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(user.favorites.contains(102));

        // The server does not know this token, so it refuses the basket; its message is shown as
        // sent, and no screen is started.
        UserDefault.getInstance().setToken("expired-token");
        EventDetailActivity a = open(102);
        click(picker(a, 0).findViewById(R.id.ivTicketPickerPlus));
        click(a, R.id.orderContainer);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ModalDialog);
        assertEquals("Oturum geçersiz, lütfen giriş yapınız", dialogText());
        // Earlier intents were consumed by started(), so null here means nothing new was launched.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unknownEventOrUnreachableServerShowsErrorAndOkClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class)
                .putExtra("event_tag", "201");
        EventDetailActivity a = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ModalDialog);
        assertEquals(a.getString(R.string.error_occured), dialogText());
        click(((ModalDialog) ShadowDialog.getLatestDialog()).yesButton);
        assertTrue(a.isFinishing());

        // The first dialog is kept so the wait below can tell a newly shown dialog from it.
        Dialog shown = ShadowDialog.getLatestDialog();
        // With no server reachable, the message is the connection error rather than the general
        // one.
        System.setProperty("gezginfest.baseUrl", "http://127.0.0.1:1/");
        EventDetailActivity b = Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != shown
                && ShadowDialog.getLatestDialog() instanceof ModalDialog);
        assertEquals(b.getString(R.string.internet_connection_error), dialogText());
    }
}
