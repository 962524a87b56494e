/*
 * Exercises the credit top-up screen and the add-card form against the stub server, with a
 * logged-in user whose StubState.User record the tests read and change directly. setUp waits until
 * the card list has three rows and the balance reads 50.00 TL, so every test starts from two saved
 * cards plus one more row, which openAddCard taps to open the add-card form. Helpers tap rows with
 * real touch events, read row children by index and wait for a dialog by its description text.
 * Tests then check the balance, transactions, cards and screen state.
 */
package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestSupport;
import com.almedex.gezginfest.widget.IfButton;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import stub.server.StubState;

@RunWith(RobolectricTestRunner.class)
public class AddCreditTest {

    /**
     * Server-side record of the logged-in user; edits to it, such as removing a card, change what
     * the next request to the stub sees.
     */
    private StubState.User user;
    /**
     * Kept so that a test can pause and resume the same activity to make it reload.
     */
    private ActivityController<AddCreditActivity> controller;
    private AddCreditActivity screen;
    private RecyclerView cards;

    @Before
    public void setUp() {
        TestSupport.startServer();
        user = TestSupport.logIn();
        controller = Robolectric.buildActivity(AddCreditActivity.class).setup();
        screen = controller.get();
        cards = screen.findViewById(R.id.creditCardsList);
        // Waits for both the card list and the balance to load, so no test acts on a half-filled
        // screen.
        TestSupport.waitUntil(() -> cards.getAdapter().getItemCount() == 3
                && text(screen, R.id.currentCredit).equals("50.00 TL"));
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog showing this description and returns it. */
    private static Dialog dialogSaying(String description) {
        // Every check is repeated on each poll, because a newer dialog can replace the latest one
        // while the test waits.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && description.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.descriptionText)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    /** A finger tap on the card row at this position. */
    private void tapCard(int position) {
        // A row has a view holder only once it is laid out, so the list is scrolled first and then
        // polled.
        cards.scrollToPosition(position);
        TestSupport.waitUntil(() -> cards.findViewHolderForAdapterPosition(position) != null);
        View row = cards.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the list, so this is the row's centre in the list's
        // own coordinates, as dispatchTouchEvent on the list expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap that goes through the list's
        // touch handling rather than a performClick on the row.
        cards.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The card row's views: 1 the selection mark, 2 the name, 3 the number. */
    private View cardView(int position, int child) {
        cards.scrollToPosition(position);
        TestSupport.waitUntil(() -> cards.findViewHolderForAdapterPosition(position) != null);
        // The row root must be a ViewGroup or the cast fails; the tests use children 1 to 3 only.
        return ((ViewGroup) cards.findViewHolderForAdapterPosition(position).itemView).getChildAt(child);
    }

    @Test
    public void topUpWithTypedAmountAndSavedCardRaisesTheBalance() {
        // The Other tier opens an input dialog; typing 40 and confirming puts the amount on both
        // the tier and the pay button's text.
        screen.findViewById(R.id.priceTierOther).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.creditInputEditText)).setText("40");
        input.findViewById(R.id.creditInputOkButton).performClick();
        assertEquals("40 TL", text(screen, R.id.priceTierOther));
        assertEquals("Yükleme Yap - 40 TL", text(screen, R.id.addCreditTextView));

        tapCard(0);
        TestSupport.waitUntil(() -> true);
        // Only the tapped row shows its selection mark.
        assertEquals(View.VISIBLE, cardView(0, 1).getVisibility());
        assertEquals(View.INVISIBLE, cardView(1, 1).getVisibility());
        screen.findViewById(R.id.addCreditButton).performClick();

        Dialog done = dialogSaying("40 TL bakiyenize eklendi");
        // The stub applied the charge, so 50 + 40 = 90, and the newest transaction is first with a
        // total of 40.00.
        assertEquals(90.0, user.balance, 0.001);
        assertEquals("40.00", user.transactions.get(0).get("total_amount").getAsString());
        // The balance is read again; the screen closes only once the user confirms.
        TestSupport.waitUntil(() -> text(screen, R.id.currentCredit).equals("90.00 TL"));
        assertFalse(screen.isFinishing());
        done.findViewById(R.id.yesButton).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void threeDSecureCardOpensTheBankPage() {
        // Tier 3 comes to 50 TL, as the bank page text below shows, and card 1 is the one whose
        // payment goes through a 3D Secure page.
        screen.findViewById(R.id.priceTier3).performClick();
        tapCard(1);
        screen.findViewById(R.id.addCreditButton).performClick();

        // The payment opens PaymentVerifyActivity, whose WebView is given the bank page as data
        // with a base URL rather than loading it from a URL.
        PaymentVerifyActivity verify = (PaymentVerifyActivity) TestSupport.next(PaymentVerifyActivity.class);
        String page = shadowOf((WebView) verify.findViewById(R.id.wvWebViewActivity)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("454360******4018 numaralı kartınızdan 50 TL çekilecek."));
        // The balance stays at 50 while the payment waits for verification, and the server holds
        // exactly one pending payment id.
        assertEquals(50.0, user.balance, 0.001);
        assertEquals(1, TestSupport.server().getState().getPendingPaymentIds().size());
    }

    @Test
    public void payingWithoutACardOrWithACardTheServerLacksShowsAnError() {
        // No card has been tapped yet, so paying shows the choose-a-card error; dismissing it
        // leaves the next dialog free to be waited for.
        screen.findViewById(R.id.addCreditButton).performClick();
        dialogSaying("Lütfen bir kredi kartı seçiniz ya da ekleyiniz").dismiss();

        tapCard(0);
        // Removing the card on the server after it was selected makes the payment request fail
        // while the screen still lists the card.
        user.cards.remove(0);
        screen.findViewById(R.id.addCreditButton).performClick();
        dialogSaying("Ödeme sırasında bir hata oluştu.Lütfen kasa ile iletişime geçin");
        assertEquals(50.0, user.balance, 0.001);
        // After the failure the balance is unchanged and addCreditTextView is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addCreditTextView).getVisibility());
    }

    private AddCreditCardActivity openAddCard() {
        // Row 2 is the row after the two saved cards; tapping it opens the add-card form instead
        // of selecting a card.
        tapCard(2);
        return (AddCreditCardActivity) TestSupport.next(AddCreditCardActivity.class);
    }

    private static void fill(Activity form, String number, String expiry, String name) {
        ((EditText) form.findViewById(R.id.creditCardEditText)).setText(number);
        ((EditText) form.findViewById(R.id.dateEditText)).setText(expiry);
        ((EditText) form.findViewById(R.id.nameSurnameEditText)).setText(name);
        // Clicks save straight after filling, so the form's own checks decide whether a request is
        // sent.
        form.findViewById(R.id.saveCreditCardButtonInner).performClick();
    }

    @Test
    public void addedCardShowsInTheCardList() {
        tapCard(0);
        AddCreditCardActivity form = openAddCard();
        // System.out is swapped for a buffer while saving and restored in finally, so the next
        // assertion can check that the first eight digits of the number were never printed.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            fill(form, "4111111111111111", "0829", "Ayşe Yılmaz");
        } finally {
            System.setOut(out);
        }
        assertFalse(log.toString(), log.toString().contains("41111111"));
        // The form reformats the input: digits in groups of four, and the expiry as MM/YY.
        assertEquals("4111 1111 1111 1111", text(form, R.id.creditCardEditText));
        assertEquals("08/29", text(form, R.id.dateEditText));
        dialogSaying("Kredi kartınız başarıyla eklenmiştir").findViewById(R.id.yesButton).performClick();
        assertTrue(form.isFinishing());
        // The new card is third in the server's list and is named after the holder.
        JsonObject card = user.cards.get(2);
        assertEquals("Ayşe Yılmaz Kartı", card.get("name").getAsString());

        // Pausing and resuming makes the screen fetch its cards again; four rows means three cards
        // plus the add row.
        controller.pause().resume();
        TestSupport.waitUntil(() -> cards.getAdapter().getItemCount() == 4);
        cards.scrollToPosition(2);
        TestSupport.waitUntil(() -> cards.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Ayşe Yılmaz Kartı", ((TextView) cardView(2, 2)).getText().toString());
        // The number is shown masked, keeping the first six and last four digits.
        assertEquals("411111******1111", ((TextView) cardView(2, 3)).getText().toString());
        // The card tapped before adding one is the one highlighted, and the one charged.
        assertEquals(View.VISIBLE, cardView(0, 1).getVisibility());
        assertEquals(View.INVISIBLE, cardView(2, 1).getVisibility());
    }

    @Test
    public void savingACardWithoutConnectionShowsAnErrorAndCanBeRetried() {
        AddCreditCardActivity form = openAddCard();
        // Nothing listens on port 1 of localhost, so the save fails with the connection error; the
        // retry below reaches the real server only because the base URL property is read again.
        System.setProperty("gezginfest.baseUrl", "http://127.0.0.1:1/");
        fill(form, "4111111111111111", "0829", "Ayşe Yılmaz");
        dialogSaying(form.getString(R.string.internet_connection_error)).dismiss();
        // The save button is still valid after the failure, so the same form can be sent again
        // without refilling it.
        assertTrue(((IfButton) form.findViewById(R.id.saveCreditCardButtonInner)).isValid());

        System.setProperty("gezginfest.baseUrl", TestSupport.server().getBaseUrl());
        form.findViewById(R.id.saveCreditCardButtonInner).performClick();
        dialogSaying("Kredi kartınız başarıyla eklenmiştir");
        // Two saved cards plus the one from the retry.
        assertEquals(3, user.cards.size());
    }

    @Test
    public void incompleteOrRejectedCardShowsAnError() {
        AddCreditCardActivity form = openAddCard();
        // Fifteen digits fail the form's completeness check.
        fill(form, "4111 1111 1111 111", "0829", "Ayşe Yılmaz");
        dialogSaying("Lütfen tüm alanları eksiksiz doldurunuz").dismiss();

        // Month 13 draws the add-card error instead of the completeness one; the card count stays
        // at two and the form stays open.
        fill(form, "4111111111111111", "1329", "Ayşe Yılmaz");
        dialogSaying("Kredi kartı eklenirken bir hata oluştu.Lütfen bilgilerinizi kontrol edin");
        assertEquals(2, user.cards.size());
        assertFalse(form.isFinishing());
    }
}
