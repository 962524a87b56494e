/*
 * Checks the profile edit screen under a Turkish locale: filling its fields from the server,
 * choosing gender and birthday in their pickers, checking the e-mail, and changing the phone only
 * after an SMS code is confirmed. setUp logs in and keeps the seeded account's StubState.User, so
 * each test can read that object's fields after a save to see what the server stored. open reaches
 * the screen through the profile menu, and save clears the dialog record before tapping, so
 * awaitDialogText reads only the reply to that save. Results from the SMS screen are handed back
 * by hand through Robolectric's receiveResult.
 */
package com.almedex.gezginfest.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestSupport;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.membership.SMSConfirmationActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;
import stub.server.StubState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "tr-rTR")
public class UpdateProfileTest {

    /**
     * A phone that belongs to no stub account, used as the changed number.
     */
    static final String NEW_PHONE = "+905559876543";

    StubServer server;
    StubState.User user;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.logIn();
        // The test reads this object's fields after each save, since the stub changes the stored
        // user in place.
        user = server.getState().findUser(ProfileTest.PHONE);
    }

    @After
    public void tearDown() {
        TestSupport.waitUntil(() -> true); // re-arms ButterKnife's click debouncer for the next test
        TestSupport.stopServer();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the screen as the user does, from the profile menu, and waits for its fields. */
    static UpdateProfileActivity open() {
        ProfileTest.tapRow(ProfileTest.openProfile(new CafeHomepageActivity[1]), 0);
        UpdateProfileActivity screen = (UpdateProfileActivity) TestSupport.next(UpdateProfileActivity.class);
        // The fields are filled after the profile loads, so a non-empty e-mail marks the screen as
        // ready.
        TestSupport.waitUntil(() -> text(screen, R.id.etEmail).length() > 0);
        return screen;
    }

    static void save(UpdateProfileActivity screen) {
        // Clears old dialogs so the next wait cannot match one from an earlier step.
        ShadowDialog.reset();
        TestSupport.waitUntil(() -> true); // lets ButterKnife's click debouncer re-arm
        screen.findViewById(R.id.saveProfileButton).performClick();
    }

    static String awaitDialogText() {
        // Waits because server replies arrive asynchronously; messages from local checks can be
        // read at once.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ModalDialog);
        return ProfileTest.dialogText();
    }

    @Test
    public void fillsFieldsAndSavesGenderAndBirthdayFromTheirPickers() {
        UpdateProfileActivity screen = open();
        assertEquals("Ayşe Yılmaz", text(screen, R.id.etNameSurname));
        assertEquals("ayse.yilmaz@example.com", text(screen, R.id.etEmail));
        assertEquals("Kadın", text(screen, R.id.etGender));
        // The birthday shows with the Turkish month name given by the tr-rTR qualifier.
        assertEquals("17 Mayıs 1990", text(screen, R.id.etBirthday));
        assertEquals(ProfileTest.PHONE, text(screen, R.id.etAccountRegistrationActivityPhone));

        screen.findViewById(R.id.etGender).performClick();
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        // The two gender items are added to the list after the dialog shows, so this waits for
        // them before clicking.
        TestSupport.waitUntil(() -> genders.getListView().getChildCount() == 2);
        assertEquals("Cinsiyet seçiniz", ((TextView) genders.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        ListView list = genders.getListView();
        // The first item is "Erkek", which the server stores as "male".
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("Erkek", text(screen, R.id.etGender));

        screen.findViewById(R.id.etBirthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1990, picker.getDatePicker().getYear());
        // DatePicker months count from zero, so 4 is May, matching "17 Mayıs 1990".
        assertEquals(4, picker.getDatePicker().getMonth());
        assertEquals(17, picker.getDatePicker().getDayOfMonth());
        // Month 1 is February, so this becomes "03 Şubat 1991" on screen and "1991-02-03" on the
        // server.
        picker.updateDate(1991, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> !picker.isShowing());
        assertEquals("03 Şubat 1991", text(screen, R.id.etBirthday));

        screen.etNameSurname.setText("Ayşe Kaya");
        save(screen);
        assertEquals("Profiliniz başarıyla güncellendi", awaitDialogText());
        assertEquals("Ayşe Kaya", user.name);
        assertEquals("male", user.gender);
        assertEquals("1991-02-03", user.birthday);
        // The phone was not edited, so it stays the same and no SMS step is needed.
        assertEquals(ProfileTest.PHONE, user.phoneNumber);
        ((ModalDialog) ShadowDialog.getLatestDialog()).yesButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rejectedEmails() {
        JsonObject other = new JsonObject();
        other.addProperty("name", "Mehmet Demir");
        other.addProperty("email", "mehmet@example.com");
        other.addProperty("phone_number", "+905301112233");
        other.addProperty("password", "mehmet123");
        server.getState().createAccount(other);
        UpdateProfileActivity screen = open();

        // not an e-mail: nothing is sent
        screen.etEmail.setText("ayse.yilmaz@");
        // "ayse.yilmaz@" has no domain, so the e-mail check fails locally and the dialog is there
        // without waiting.
        screen.etNameSurname.setText("Ayşe Kaya");
        save(screen);
        assertEquals("Lütfen geçerli bir e-posta adresi giriniz", ProfileTest.dialogText());

        // another member's e-mail: the server's reason is shown and nothing changes
        screen.etEmail.setText("mehmet@example.com");
        // A well-formed e-mail already used by another account is sent, and the server's reason is
        // shown.
        save(screen);
        assertEquals("Bu e-posta adresi kullanımda", awaitDialogText());
        assertEquals("Ayşe Yılmaz", user.name);
        assertEquals("ayse.yilmaz@example.com", user.email);
    }

    @Test
    public void changedPhoneIsSentOnlyOnceTheSmsCodeIsConfirmed() {
        UpdateProfileActivity screen = open();
        screen.etAccountRegistrationActivityPhone.setText(NEW_PHONE);
        save(screen);
        // Peeking leaves the intent in the queue for TestSupport.next and keeps it to match the
        // result later.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(request.getBooleanExtra(SMSConfirmationActivity.PROFILE_UPDATE, false));
        SMSConfirmationActivity sms = (SMSConfirmationActivity) TestSupport.next(SMSConfirmationActivity.class);
        TestSupport.waitUntil(() -> server.getLastVerificationCode(NEW_PHONE) != null);
        // Until the code is confirmed the server still has the old phone.
        assertEquals(ProfileTest.PHONE, user.phoneNumber);

        ((TextView) sms.findViewById(R.id.smsCodeInput)).setText(server.getLastVerificationCode(NEW_PHONE));
        // The correct code is the last one the server recorded for NEW_PHONE.
        sms.findViewById(R.id.btnSmsConfirmationActivitySend).performClick();
        TestSupport.waitUntil(sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        // Robolectric does not deliver the finished screen's result by itself, so receiveResult
        // passes it to the edit screen, which then saves.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(sms).getResultIntent());

        assertEquals("Profiliniz başarıyla güncellendi", awaitDialogText());
        assertEquals(NEW_PHONE, user.phoneNumber);
    }

    @Test
    public void unconfirmedPhoneIsNeverSent() {
        UpdateProfileActivity screen = open();
        screen.etAccountRegistrationActivityPhone.setText(NEW_PHONE);
        save(screen);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SMSConfirmationActivity sms = (SMSConfirmationActivity) TestSupport.next(SMSConfirmationActivity.class);
        TestSupport.waitUntil(() -> server.getLastVerificationCode(NEW_PHONE) != null);

        // a wrong code is refused and the screen stays
        String code = server.getLastVerificationCode(NEW_PHONE);
        ((TextView) sms.findViewById(R.id.smsCodeInput)).setText(code.equals("0000") ? "1111" : "0000");
        // "0000" is typed unless that is the sent code, in which case "1111" is typed, so the code
        // is always wrong.
        sms.findViewById(R.id.btnSmsConfirmationActivitySend).performClick();
        assertEquals("Doğrulama kodu hatalı", awaitDialogText());
        assertFalse(sms.isFinishing());

        // going back cancels: nothing is sent and save can be tapped again
        ShadowDialog.reset();
        TestSupport.waitUntil(() -> true);
        sms.findViewById(R.id.ivSmsConfirmationActivityBack).performClick();
        assertTrue(sms.isFinishing());
        // Whatever result the back button set is passed back, just as the system would.
        shadowOf(screen).receiveResult(request, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        TestSupport.waitUntil(() -> true);
        // No dialog means no save request was made after cancelling.
        assertNull(ShadowDialog.getLatestDialog());
        // The save button is valid again so the user can retry.
        assertTrue(screen.saveProfileButton.isValid());
        assertEquals(ProfileTest.PHONE, user.phoneNumber);
    }
}
