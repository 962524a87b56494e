/*
 * Checks the profile tab, the password change screen and the favorites adapter under a Turkish
 * locale against the stub server, so titles and messages are compared as Turkish text. Most tests
 * log in through TestSupport, open the profile via the splash screen and cafe home, then tap rows
 * of the profile's action list. Password changes are checked both on the screen's dialogs and in
 * the stub server's account state. The openProfile, tapRow and dialogText helpers are
 * package-visible and shared with UpdateProfileTest.
 */
package com.almedex.gezginfest.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestSupport;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr-rTR")
public class ProfileTest {

    /**
     * Credentials of the stub's seeded account that TestSupport.logIn uses, shared with
     * UpdateProfileTest.
     */
    static final String PHONE = "+905321234567";
    static final String PASSWORD = "gezgin123";

    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Without this wait the next test's first click could be swallowed.
        TestSupport.waitUntil(() -> true); // re-arms ButterKnife's click debouncer for the next test
        TestSupport.stopServer();
    }

    /** Starts the app and opens the profile tab; returns the profile's action list. */
    static RecyclerView openProfile(CafeHomepageActivity[] home) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        home[0] = (CafeHomepageActivity) TestSupport.next(CafeHomepageActivity.class);
        home[0].findViewById(R.id.navigation_profile).performClick();
        TextView name = home[0].findViewById(R.id.profileNameSurname);
        // The profile name is filled in after an asynchronous load, so the rows are read only once
        // it has text.
        TestSupport.waitUntil(() -> name.getText().length() > 0);
        return home[0].findViewById(R.id.profileRecyclerView);
    }

    static void tapRow(RecyclerView list, int position) {
        // Only works for rows already laid out; otherwise the holder lookup returns null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String dialogText() {
        // Assumes the latest dialog is a ModalDialog; any other dialog causes a
        // ClassCastException.
        return ((ModalDialog) ShadowDialog.getLatestDialog()).descriptionText.getText().toString();
    }

    @Test
    public void profileShowsNameAndMenuAndLogOutAsksForLoginAgain() {
        TestSupport.logIn();
        CafeHomepageActivity[] home = new CafeHomepageActivity[1];
        RecyclerView list = openProfile(home);
        BottomNavigationView navigation = home[0].findViewById(R.id.navigation);
        assertEquals(R.id.navigation_profile, navigation.getSelectedItemId());
        assertEquals("Ayşe Yılmaz", ((TextView) home[0].findViewById(R.id.profileNameSurname)).getText().toString());

        // Three rows, and only the third, "Çıkış Yap", uses the primary color.
        assertEquals(3, list.getAdapter().getItemCount());
        String[] titles = {"Kişisel Bilgiler", "Şifre Değiştir", "Çıkış Yap"};
        int lipstick = ContextCompat.getColor(home[0], R.color.colorPrimary);
        for (int i = 0; i < 3; i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.profileActionTextView);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(i == 2, title.getCurrentTextColor() == lipstick);
        }

        // Logging out clears the token and moves the bottom navigation back to the discovery tab.
        tapRow(list, 2);
        assertNull(UserDefault.getInstance().getToken());
        assertEquals(R.id.navigation_discovery, navigation.getSelectedItemId());
        // Once logged out, both the profile and the wallet tab open the membership dashboard and
        // the selection stays on discovery.
        home[0].findViewById(R.id.navigation_profile).performClick();
        TestSupport.next(MembershipDashboardActivity.class);
        home[0].findViewById(R.id.navigation_wallet).performClick();
        TestSupport.next(MembershipDashboardActivity.class);
        assertEquals(R.id.navigation_discovery, navigation.getSelectedItemId());
    }

    @Test
    public void changePasswordThenTheNewOneLogsIn() {
        TestSupport.logIn();
        RecyclerView list = openProfile(new CafeHomepageActivity[1]);
        tapRow(list, 1);
        UpdatePasswordActivity screen = (UpdatePasswordActivity) TestSupport.next(UpdatePasswordActivity.class);

        screen.etCurrentPassword.setText(PASSWORD);
        screen.etNewPassword.setText("yeni-sifre");
        screen.findViewById(R.id.savePasswordButton).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Şifreniz güncellendi", dialogText());
        ((ModalDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        // The screen closes only after the success dialog's button is tapped.
        assertTrue(screen.isFinishing());
        // Logs in on the stub directly with the new password to check the server kept it.
        server.getState().login(PHONE, "yeni-sifre");
    }

    @Test
    public void passwordErrors() {
        TestSupport.logIn();
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();

        // too short: nothing is sent
        screen.etCurrentPassword.setText(PASSWORD);
        // Seven characters with the spaces but five without, so it fails the six-character check
        // and no request is made.
        screen.etNewPassword.setText(" abc12 ");
        screen.findViewById(R.id.savePasswordButton).performClick();
        assertEquals("Şifreler en az 6 karakter olmalıdır", dialogText());

        // wrong current password: the server refuses and the password stays
        ShadowDialog.reset();
        TestSupport.waitUntil(() -> true); // lets ButterKnife's click debouncer re-arm
        screen.etCurrentPassword.setText("yanlis-sifre");
        screen.etNewPassword.setText("yeni-sifre");
        screen.findViewById(R.id.savePasswordButton).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Mevcut şifreniz hatalı", dialogText());
        // The stored password is unchanged after the refusal.
        assertEquals(PASSWORD, server.getState().findUser(PHONE).password);
    }

    @Test
    public void lostConnectionLeavesPasswordButtonUsableAndSaysSo() {
        TestSupport.logIn();
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        screen.etCurrentPassword.setText(PASSWORD);
        screen.etNewPassword.setText("yeni-sifre");
        // Every request after this goes to the closed port.
        System.setProperty("gezginfest.baseUrl", "http://127.0.0.1:1/");
        screen.findViewById(R.id.savePasswordButton).performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(screen.getString(R.string.internet_connection_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertText)).getText().toString());
        // After the connection error the save button is valid again for another try.
        assertTrue(screen.savePasswordButton.isValid());
    }

    @Test
    public void favoriteTappedWhileItsRemovalAwaitsLayoutIsIgnored() {
        // The screen only provides a context for a RecyclerView built by hand with the adapter
        // under test.
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        FavoritesListAdapter adapter = new FavoritesListAdapter();
        list.setAdapter(adapter);
        EventModel event = new EventModel();
        event.artist = new EventModel.Artist();
        event.artist.name = "Sezen";
        event.eventDate = "2025-06-01";
        adapter.setData(Collections.singletonList(event));
        // A measure and layout pass creates the view holder for position 0.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        List<EventModel> tapped = new ArrayList<>();
        adapter.setEventClickListener(new FavoritesListAdapter.EventClickListener() {
            public void unfavoriteEvent(EventModel item, int position) { tapped.add(item); }
            public void onEventClick(EventModel item, int position) { tapped.add(item); }
        });
        // Data is cleared with no new layout, so the old row is still attached but its position is
        // gone.
        adapter.setData(Collections.emptyList());
        row.performClick();
        row.findViewById(R.id.unfavoriteButton).performClick();
        // Neither a row click nor an unfavorite click reaches the listener for the removed item.
        assertTrue(tapped.isEmpty());
    }
}
