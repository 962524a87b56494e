/*
 * Covers the cafe wallet: the wallet tab's balance and recent transactions, the paged
 * all-transactions screen, and the barcode screen with its QR image and screen brightness. Each
 * test starts the stub server and logs in, then edits the user's StubState record before opening a
 * screen. openWallet goes through SplashActivity to the cafe home activity and clicks the wallet
 * tab, and walletOf finds the WalletFragment among the attached fragments. One test points the
 * base URL system property at a local HttpServer that answers with an empty object, to check that
 * lists keep their rows.
 */
package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestSupport;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.SplashActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;

import stub.server.StubState;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private StubState.User user;

    @Before
    public void setUp() {
        TestSupport.startServer();
        user = TestSupport.logIn();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static String text(Activity activity, int id) {
        // Goes through the decor view so both text helpers share the view-based lookup.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Rows exist only once laid out, so the list is scrolled and polled until the holder at this
     * position is bound.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Starts the cafe flow, taps the wallet tab and returns the wallet's view. */
    private View openWallet() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // TestSupport.next supplies the CafeHomepageActivity that the splash flow leads to.
        return walletOf((CafeHomepageActivity) TestSupport.next(CafeHomepageActivity.class));
    }

    private static View walletOf(CafeHomepageActivity home) {
        // The wallet fragment is looked for only after the tab click; if none is found the test
        // ends with an AssertionError.
        home.findViewById(R.id.navigation_wallet).performClick();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WalletFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no wallet");
    }

    @Test
    public void walletShowsBalanceDateAndLastFiveTransactions() {
        // A transaction a quarter past midnight, put first, checks that its row shows the day and
        // the 00:15 time in dd.MM.yyyy HH:mm form.
        JsonObject midnight = new JsonObject();
        midnight.addProperty("total_amount", "12.50");
        midnight.addProperty("name", "Harcama");
        midnight.addProperty("created_at", "2026-12-16 00:15:09");
        user.transactions.add(0, midnight);
        View wallet = openWallet();
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        // The list stops at five rows even though the user has more transactions.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5);

        // The balance shows two decimals; the date view's value is not fixed by the test, only its
        // format.
        assertEquals("50.00 TL", text(wallet, R.id.textView9));
        assertTrue(text(wallet, R.id.dateTextView).matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));
        assertEquals("16.12.2026 00:15", rowText(list, 0, R.id.dateTextView));
        assertEquals("Harcama", rowText(list, 0, R.id.companyNameTextView));
        assertEquals("12.50 TL", rowText(list, 0, R.id.priceTextView));
        assertEquals("Gezgin Kadıköy", rowText(list, 1, R.id.companyNameTextView));
        assertEquals("Bakiye Yükleme", rowText(list, 2, R.id.companyNameTextView));
        assertEquals("Tüm işlemleri gör", text(wallet, R.id.textView15));

        // With a history, the see-all text opens the all-transactions screen.
        wallet.findViewById(R.id.textView15).performClick();
        TestSupport.next(AllTransactionsActivity.class);
    }

    @Test
    public void walletWithoutTransactionsSaysSoAndLinksNowhere() {
        // With no transactions the same view shows a different text, and clicking it starts
        // nothing.
        user.transactions.clear();
        View wallet = openWallet();
        TestSupport.waitUntil(() -> text(wallet, R.id.textView15).equals("Henüz bir işleminiz yok"));
        wallet.findViewById(R.id.textView15).performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void transactionsAnswerWithoutAListLeavesTheListsAsTheyAre() throws Exception {
        // Home is built from the intent the splash started, so that its controller can later pause
        // and resume it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<CafeHomepageActivity> home = Robolectric.buildActivity(CafeHomepageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView list = walletOf(home.get()).findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5);

        // A server that answers transactions with 200 and an empty object, and the rest with 404.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One-slot array so the handler lambda can count requests to the transactions path.
        int[] asked = {0};
        empty.createContext("/", x -> {
            boolean transactions = x.getRequestURI().getPath().endsWith("/transactions");
            asked[0] += transactions ? 1 : 0;
            // Length 2 matches the two bytes of {} written next; other paths get 404 with the same
            // body.
            x.sendResponseHeaders(transactions ? 200 : 404, 2);
            x.getResponseBody().write("{}".getBytes());
            x.close();
        });
        empty.start();
        // Requests made after this line go to the local server.
        System.setProperty("gezginfest.baseUrl", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        try {
            // Resuming home makes the wallet ask for transactions again and the new
            // AllTransactionsActivity asks once, so two requests are expected.
            home.pause().resume();
            AllTransactionsActivity all = Robolectric.buildActivity(AllTransactionsActivity.class).setup().get();
            TestSupport.waitUntil(() -> asked[0] == 2);
            // A further 500 ms lets both answers be handled before the counts are read; the wallet
            // keeps its five rows and the new screen stays empty.
            long answered = System.currentTimeMillis() + 500;
            TestSupport.waitUntil(() -> System.currentTimeMillis() > answered);
            assertEquals(5, list.getAdapter().getItemCount());
            assertEquals(0, ((RecyclerView) all.findViewById(R.id.transactionsRecyclerView)).getAdapter().getItemCount());
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void allTransactionsAppendsTheNextPageAtTheEndOfTheList() {
        // Fifteen transactions named Eski 0 to Eski 14 are appended after the user's existing
        // ones.
        for (int i = 0; i < 15; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("total_amount", i + ".00");
            t.addProperty("name", "Eski " + i);
            t.addProperty("created_at", "2026-01-01 10:00:00");
            user.transactions.add(t);
        }
        AllTransactionsActivity activity = Robolectric.buildActivity(AllTransactionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.transactionsRecyclerView);
        // The first page holds 10 rows; scrolling to the last row loads 10 more, then the final 7,
        // for 27 in all.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);

        list.scrollToPosition(9);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 27);
        // The count is checked again after one more wait, so an extra page appended past 27 would
        // be caught.
        TestSupport.waitUntil(() -> true);
        assertEquals(27, list.getAdapter().getItemCount());
        // Pages append in server order, so row 26 is the last transaction added.
        assertEquals("Eski 14", rowText(list, 26, R.id.companyNameTextView));
    }

    @Test
    public void barcodeShowsQrAndDigitsInGroupsOfThree() throws Exception {
        // Brightness 90 in automatic mode is stored first, so the close step can be checked to
        // restore both values.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 90);
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        BarcodeViewActivity activity = Robolectric.buildActivity(BarcodeViewActivity.class).setup().get();
        TestSupport.waitUntil(() -> !text(activity, R.id.barcodeText).isEmpty());

        // The 12 digits are shown in groups of three joined by hyphens.
        assertEquals("482-915-736-041", text(activity, R.id.barcodeText));
        // The bitmap's pixels are decoded with ZXing to check that the QR holds the digits without
        // hyphens.
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.barcodeImageView)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("482915736041", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // While the screen is open, the window brightness is forced to full.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
        // Closing puts back the stored system brightness and mode.
        assertEquals(90, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC,
                Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }

    @Test
    public void barcodeWithoutSettingsPermissionAsksForIt() {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 90);
        AppOpsManager ops = (AppOpsManager) RuntimeEnvironment.getApplication().getSystemService(Context.APP_OPS_SERVICE);
        // Denying WRITE_SETTINGS through the app-ops shadow makes the screen send the user to the
        // system page that grants it.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ERRORED);
        BarcodeViewActivity activity = Robolectric.buildActivity(BarcodeViewActivity.class).setup().get();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        // The settings intent targets this app's package.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());

        // The user grants the permission in settings, comes back and closes the screen.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        activity.findViewById(R.id.closeButton).performClick();
        // After the grant, closing leaves the stored brightness at 90.
        assertEquals(90, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }
}
