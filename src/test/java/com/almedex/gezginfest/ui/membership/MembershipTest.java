/*
 * Drives the membership screens under Robolectric against a local stub server. Each test either
 * starts the app at the splash screen or builds one screen directly, types into fields and taps
 * buttons, then checks the screen TestSupport.next reports and the accounts and tokens held in the
 * server's StubState. The helpers chain the sign-up path: register fills phone and e-mail, confirm
 * types the SMS code the server recorded, and createProfile finishes on the cafe home, so the
 * sign-up tests only vary their data. The offline cases switch the gezginfest.baseUrl system
 * property between a closed port and the stub server. The modal and alert helpers wait for the
 * latest dialog, return its text and close it.
 */
package com.almedex.gezginfest.ui.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestSupport;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.WebViewActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.widget.IfButton;
import com.almedex.gezginfest.widget.LoadingDialog;
import com.facebook.AccessToken;
import com.google.gson.JsonObject;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;
import stub.server.StubState;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /**
     * Phone and e-mail for a new account, written with the +90 country code; register types only
     * the part after it.
     */
    private static final String NEW_PHONE = "+905339876543";
    private static final String NEW_EMAIL = "yeni@example.com";

    private StubServer server;

    @Before
    public void setUp() {
        // A fresh stub server per test, so accounts created by one test are not seen by the next.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The Facebook current token is static state, so clearing it keeps a token set in one test
        // out of the next.
        AccessToken.setCurrentAccessToken(null);
        TestSupport.stopServer();
    }

    @Test
    public void logInStoresSessionAndOpensCafeHome() {
        Activity login = tap(dashboard(), R.id.tvMembershipDashboardActivityLoginBtn, LoginActivity.class);
        logIn(login, "5321234567", "gezgin123");
        // The stub's seeded account for this phone and password has id 1; the stored id is kept as
        // a string.
        assertEquals("1", UserDefault.getInstance().getUserId());
        // Resolving the saved token on the server proves the session is one the server issued, not
        // just any stored value.
        assertEquals(1, server.getState().userForToken(UserDefault.getInstance().getToken()).id);
    }

    @Test
    public void logInNeedsValidPhoneAndSixCharacterPasswordAndRejectsWrongPassword() {
        Activity login = tap(dashboard(), R.id.tvMembershipDashboardActivityLoginBtn, LoginActivity.class);
        IfButton button = login.findViewById(R.id.btnLoginActivityLogin);
        type(login, R.id.etAccountRegistrationActivityPhone, "5321234567");
        // The phone field reformats digits as they are typed, so the ten digits read back grouped
        // and with a leading space.
        assertEquals(" 532 123 45 67", text(login, R.id.etAccountRegistrationActivityPhone));
        type(login, R.id.etLoginActivityPassword, "gezgi");
        // Five characters fail the six-character minimum; the next line's eight pass.
        assertFalse(button.isValid());
        type(login, R.id.etLoginActivityPassword, "gezgin99");
        assertTrue(button.isValid());
        type(login, R.id.etAccountRegistrationActivityPhone, "53212");
        assertFalse(button.isValid());

        // The phone is typed in full again so the button is valid before the wrong password
        // "gezgin99" is sent.
        type(login, R.id.etAccountRegistrationActivityPhone, "5321234567");
        button.performClick();
        // The server's refusal shows as a modal, no token is stored and no screen opens.
        assertEquals(login.getString(R.string.no_user_for_number), modal());
        assertNull(UserDefault.getInstance().getToken());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signUpWithSmsCodeCreatesAccountThatCanLogIn() {
        Activity registration = tap(dashboard(), R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn,
                AccountRegistrationActivity.class);
        // register, confirm and createProfile each wait for the next screen, so any step that
        // fails to navigate stops the test there.
        createProfile(confirm(register(registration)), "Yeni Üye", "sifre123");

        // The account is looked up by e-mail and checked for the name typed and the full phone
        // with its country code.
        StubState.User user = server.getState().findUser(NEW_EMAIL);
        assertEquals("Yeni Üye", user.name);
        assertEquals(NEW_PHONE, user.phoneNumber);
        // The stored user id is the new account's numeric id as a string, and the stored token
        // maps back to that same object.
        assertEquals(user.id + "", UserDefault.getInstance().getUserId());
        assertSame(user, server.getState().userForToken(UserDefault.getInstance().getToken()));

        // A new login screen with the national digits of NEW_PHONE (NEW_PHONE.substring(3) gives
        // "5339876543") proves the new password is accepted.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "5339876543", "sifre123");
    }

    @Test
    public void signUpRejectsUsedPhoneAndWrongCodeAndResendsCode() {
        Activity registration = tap(dashboard(), R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn,
                AccountRegistrationActivity.class);
        IfButton create = registration.findViewById(R.id.btnAccountRegistrationActivityCreateAccount);
        type(registration, R.id.etAccountRegistrationActivityPhone, "5321234567");
        type(registration, R.id.etAccountRegistrationActivityEmail, "yeni@");
        // "yeni@" has no domain, so the create button stays invalid until a full address is typed.
        assertFalse(create.isValid());
        type(registration, R.id.etAccountRegistrationActivityEmail, NEW_EMAIL);
        create.performClick();
        // 5321234567 belongs to the seeded account, so the server rejects it and no SMS screen
        // opens.
        assertEquals(registration.getString(R.string.email_or_phone_in_use), modal());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Activity sms = register(registration);
        String code = sentCode();
        // Adds one to the sent code modulo 10000 and pads it to four digits, so it always differs:
        // 0042 becomes 0043 and 9999 becomes 0000.
        String wrong = String.format(Locale.ROOT, "%04d", (Integer.parseInt(code) + 1) % 10000);
        type(sms, R.id.smsCodeInput, wrong);
        sms.findViewById(R.id.btnSmsConfirmationActivitySend).performClick();
        assertEquals(sms.getString(R.string.sms_confirmation_wrong_code), modal());

        // Resending produces a new code; confirm then reads whatever code the server recorded
        // last.
        sms.findViewById(R.id.tvSmsConfirmationResendBtn).performClick();
        assertEquals(sms.getString(R.string.sms_confirmation_resended), modal());
        Activity profile = confirm(sms);

        IfButton next = profile.findViewById(R.id.btnCreateProfileContinue);
        type(profile, R.id.etCreateProfileActivityNameSurname, "Ali");
        type(profile, R.id.etCreateProfileActivityPassword, "sifre123");
        // A single-word name is not accepted even with a valid password.
        assertFalse(next.isValid());
        type(profile, R.id.etCreateProfileActivityNameSurname, "Ali Can");
        type(profile, R.id.etCreateProfileActivityPassword, "sifre");
        // A two-word name with a five-character password is still invalid.
        assertFalse(next.isValid());
    }

    @Test
    public void facebookTokenTheServerKnowsLogsIn() {
        MembershipDashboardActivity dashboard = dashboard();
        // An access token the stub links to the seeded account.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-ayse"));
        dashboard.findViewById(R.id.ibMembershipDashboardActivitySignUpFacebookBtn).performClick();
        TestSupport.next(CafeHomepageActivity.class);
        assertEquals("1", UserDefault.getInstance().getUserId());
        assertLoadingDismissed();
    }

    @Test
    public void facebookTokenTheServerDoesNotKnowSignsUpWithIt() {
        MembershipDashboardActivity dashboard = dashboard();
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-new"));
        dashboard.findViewById(R.id.ibMembershipDashboardActivitySignUpFacebookBtn).performClick();
        // An unknown token sends the user to registration, and the loading dialog must be closed
        // first.
        Activity registration = TestSupport.next(AccountRegistrationActivity.class);
        assertLoadingDismissed();
        createProfile(confirm(register(registration)), "Yeni Üye", "sifre123");

        // Logging in on the server with the same Facebook token returns the new account, showing
        // the sign-up linked the token to it.
        JsonObject session = server.getState().loginWithFacebook("fb-token-new");
        assertEquals(server.getState().findUser(NEW_EMAIL).id, session.getAsJsonObject("user").get("id").getAsInt());
    }

    @Test
    public void facebookWithoutTokenStaysOnDashboardWhoseVideoPlays() {
        MembershipDashboardActivity dashboard = dashboard();
        VideoView video = dashboard.findViewById(R.id.vvMembershipDashboardActivity);
        // The background video URI is built from the package name and the raw resource id.
        assertEquals("android.resource://" + dashboard.getPackageName() + "/" + R.raw.background_video,
                shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());

        dashboard.findViewById(R.id.ibMembershipDashboardActivitySignUpFacebookBtn).performClick();
        // The condition is already met, so this only passes once through TestSupport's wait before
        // the checks below.
        TestSupport.waitUntil(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With no access token nothing is requested, so no loading dialog is ever shown.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog));
    }

    @Test
    public void passwordHelpForKnownPhoneIsSentAndClosesScreen() {
        Activity login = tap(dashboard(), R.id.tvMembershipDashboardActivityLoginBtn, LoginActivity.class);
        Activity help = tap(login, R.id.tvLoginActivityForgotPassword, PasswordHelpActivity.class);
        type(help, R.id.etAccountRegistrationActivityPhone, "5321234567");
        help.findViewById(R.id.btnAccountRegistrationActivityCreateAccount).performClick();
        // A phone that the seeded account owns gets the success message, and the screen then
        // closes.
        assertEquals(help.getString(R.string.password_help_sended), modal());
        assertTrue(help.isFinishing());
    }

    @Test
    public void passwordHelpForUnknownPhoneSaysNoUserAndByEmailAloneIsSent() {
        Activity help = Robolectric.buildActivity(PasswordHelpActivity.class).setup().get();
        type(help, R.id.etAccountRegistrationActivityPhone, "5329998877");
        help.findViewById(R.id.btnAccountRegistrationActivityCreateAccount).performClick();
        // An unknown phone gets the no-user message; the same screen is then reused with only an
        // e-mail.
        assertEquals(help.getString(R.string.no_user_for_phone_or_email), modal());

        type(help, R.id.etAccountRegistrationActivityPhone, "");
        type(help, R.id.etAccountRegistrationActivityEmail, "ayse.yilmaz@example.com");
        help.findViewById(R.id.btnAccountRegistrationActivityCreateAccount).performClick();
        assertEquals(help.getString(R.string.password_help_sended), modal());
    }

    @Test
    public void policyLinksOpenTheClientsPages() {
        Activity registration = tap(dashboard(), R.id.ibMembershipDashboardActivitySignUpEmailPhoneBtn,
                AccountRegistrationActivity.class);
        // The registration links must load the URLs from the client record's data that the stub
        // server returns.
        JsonObject client = server.getState().client(4).getAsJsonObject("data");
        assertEquals(client.get("userKvkkUrl").getAsString(),
                page(tap(registration, R.id.tvAccountRegistrationActivityPrivacyPolicy, WebViewActivity.class)));
        assertEquals(client.get("userAggrementUrl").getAsString(),
                page(tap(registration, R.id.tvAccountRegistrationActivityTermOfService, WebViewActivity.class)));
    }

    @Test
    public void lostConnectionLeavesSignUpButtonsUsableAndSaysSo() {
        MembershipDashboardActivity dashboard = dashboard();
        // Taken offline before the tap, so the Facebook login hits the closed port and shows the
        // connection-error alert.
        offline(true);
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-ayse"));
        dashboard.findViewById(R.id.ibMembershipDashboardActivitySignUpFacebookBtn).performClick();
        assertEquals(dashboard.getString(R.string.internet_connection_error), alert());
        assertLoadingDismissed();

        // Built directly with no Facebook token instead of going through the dashboard, which
        // would need the network.
        Activity registration = Robolectric.buildActivity(AccountRegistrationActivity.class, withData(null)).setup().get();
        type(registration, R.id.etAccountRegistrationActivityPhoneCode, "+1");
        type(registration, R.id.etAccountRegistrationActivityPhone, "2015550123");
        type(registration, R.id.etAccountRegistrationActivityEmail, NEW_EMAIL);
        // Each offline attempt must leave the button valid again once the request fails.
        sendAgainAfterFailure(registration, R.id.btnAccountRegistrationActivityCreateAccount);
        offline(false);
        // Back online, the same button goes through to the SMS screen.
        Activity sms = tap(registration, R.id.btnAccountRegistrationActivityCreateAccount, SMSConfirmationActivity.class);
        // The "+1" country code and the ten digits are joined into the phone passed on in the
        // registration data.
        assertEquals("+12015550123", ((MemberRegistrationData) sms.getIntent()
                .getSerializableExtra(SMSConfirmationActivity.MEMBER_REGISTRATION_DATA)).userPhone);

        offline(true);
        type(sms, R.id.smsCodeInput, "1234");
        sendAgainAfterFailure(sms, R.id.btnSmsConfirmationActivitySend);
        assertEquals(sms.getString(R.string.internet_connection_error), alert());

        // Profile creation is checked both without a Facebook token and with one, since the two
        // may send different requests.
        for (String fbToken : new String[] {null, "fb-token-new"}) {
            Activity profile = Robolectric.buildActivity(CreateProfileActivity.class, withData(fbToken)).setup().get();
            type(profile, R.id.etCreateProfileActivityNameSurname, "Yeni Üye");
            type(profile, R.id.etCreateProfileActivityPassword, "sifre123");
            sendAgainAfterFailure(profile, R.id.btnCreateProfileContinue);
        }
    }

    @Test
    public void codeAndPhoneSavedByPasswordHelpAreRefilledTogether() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // A password is typed first so that, once the phone is refilled, the login button can
        // become valid.
        type(login.get(), R.id.etLoginActivityPassword, "gezgin123");
        Activity help = tap(login.get(), R.id.tvLoginActivityForgotPassword, PasswordHelpActivity.class);
        type(help, R.id.etAccountRegistrationActivityPhoneCode, "+1");
        type(help, R.id.etAccountRegistrationActivityPhone, "2015550123");
        help.findViewById(R.id.btnAccountRegistrationActivityCreateAccount).performClick();
        assertEquals(help.getString(R.string.no_user_for_phone_or_email), modal());

        help = Robolectric.buildActivity(PasswordHelpActivity.class).setup().get();
        // A fresh help screen is valid straight away, so it refilled the code and phone that the
        // failed request saved.
        assertTrue(((IfButton) help.findViewById(R.id.btnAccountRegistrationActivityCreateAccount)).isValid());
        // Pausing and resuming the login screen makes it read the saved values again.
        login.pause().resume();
        // With code +1 the same digits are grouped as 201-555-0123, unlike the Turkish grouping.
        assertEquals(" 201-555-0123", text(login.get(), R.id.etAccountRegistrationActivityPhone));
        assertTrue(((IfButton) login.get().findViewById(R.id.btnLoginActivityLogin)).isValid());
    }

    /** The cafe flow as a guest starts it: splash, cafe home, a tap on the wallet. */
    private static MembershipDashboardActivity dashboard() {
        // setup runs the splash through resume; the guest then lands on the cafe home without
        // logging in.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity home = TestSupport.next(CafeHomepageActivity.class);
        home.findViewById(R.id.navigation_wallet).performClick();
        return (MembershipDashboardActivity) TestSupport.next(MembershipDashboardActivity.class);
    }

    /** Logs in through the login screen, which then opens the cafe home. */
    public static void logIn(Activity login, String phone, String password) {
        type(login, R.id.etAccountRegistrationActivityPhone, phone);
        type(login, R.id.etLoginActivityPassword, password);
        tap(login, R.id.btnLoginActivityLogin, CafeHomepageActivity.class);
    }

    /**
     * Builds an intent carrying registration data for NEW_PHONE and NEW_EMAIL, used to open the
     * registration and profile screens directly.
     */
    private static Intent withData(String fbToken) {
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = NEW_PHONE;
        data.userEmail = NEW_EMAIL;
        data.fbToken = fbToken;
        // Passed under CreateProfileActivity's key, which both screens built with it read.
        return new Intent().putExtra(CreateProfileActivity.MEMBER_REGISTRATION_DATA, data);
    }

    /** Points the app at a closed port (true) or back at the server stand-in (false). */
    private static void offline(boolean off) {
        System.setProperty("gezginfest.baseUrl", off ? "http://127.0.0.1:1/" : TestSupport.server().getBaseUrl());
    }

    /** Taps a valid button while offline; it must come back valid for another try. */
    private static void sendAgainAfterFailure(Activity activity, int id) {
        IfButton button = activity.findViewById(id);
        assertTrue(button.isValid());
        button.performClick();
        // The button turns invalid while the request is pending, which blocks a double send.
        assertFalse(button.isValid());
        // Becoming valid again is the sign that the failure was handled.
        TestSupport.waitUntil(button::isValid);
    }

    /** Waits for a shown alert, returns its text and closes it. */
    private static String alert() {
        // Only dialogs with the tvAlertText view count, which tells these alerts apart from
        // ModalDialog messages.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvAlertText) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tvAlertText)).getText().toString();
        // The alert is closed so later waits do not find it again.
        dialog.findViewById(R.id.btnAlertPrimary).performClick();
        return text;
    }

    private static Activity register(Activity registration) {
        type(registration, R.id.etAccountRegistrationActivityPhone, NEW_PHONE.substring(3));
        type(registration, R.id.etAccountRegistrationActivityEmail, NEW_EMAIL);
        return tap(registration, R.id.btnAccountRegistrationActivityCreateAccount, SMSConfirmationActivity.class);
    }

    /** Types the code the server sent to NEW_PHONE; returns the profile screen. */
    private static Activity confirm(Activity sms) {
        type(sms, R.id.smsCodeInput, sentCode());
        return tap(sms, R.id.btnSmsConfirmationActivitySend, CreateProfileActivity.class);
    }

    private static void createProfile(Activity profile, String name, String password) {
        type(profile, R.id.etCreateProfileActivityNameSurname, name);
        type(profile, R.id.etCreateProfileActivityPassword, password);
        tap(profile, R.id.btnCreateProfileContinue, CafeHomepageActivity.class);
    }

    private static String sentCode() {
        // The code is recorded on the server asynchronously, so this polls until one exists for
        // NEW_PHONE.
        TestSupport.waitUntil(() -> TestSupport.server().getLastVerificationCode(NEW_PHONE) != null);
        return TestSupport.server().getLastVerificationCode(NEW_PHONE);
    }

    /**
     * Clicks the view and returns the activity TestSupport.next reports for the expected class.
     */
    private static Activity tap(Activity activity, int id, Class<? extends Activity> expected) {
        activity.findViewById(id).performClick();
        return TestSupport.next(expected);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static String page(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.wvWebViewActivity)).getLastLoadedUrl();
    }

    /** Waits for a new message dialog, returns its text and taps its OK. */
    private static String modal() {
        // Waits for a showing ModalDialog, so an older closed dialog or an alert is not read by
        // mistake.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ModalDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ModalDialog dialog = (ModalDialog) ShadowDialog.getLatestDialog();
        String text = dialog.descriptionText.getText().toString();
        dialog.yesButton.performClick();
        return text;
    }

    private static void assertLoadingDismissed() {
        // Picks the first loading dialog shown at any time; the check fails if none was shown or
        // it is still showing.
        Dialog loading = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof LoadingDialog).findFirst().orElse(null);
        assertTrue(loading != null && !loading.isShowing());
    }
}
