/*
 * Runs two Robolectric tests, each grouping unrelated checks on shared pieces. They cover the
 * full-screen progress dialog shown and dismissed from a background thread, the starting state of
 * an IfButton, Java serialization of a BasketResponse holding its inner Meta, and DateUtil
 * formatting with the general date pattern.
 */
package com.almedex.gezginfest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.BasketResponse;
import com.almedex.gezginfest.ui.detail.MoreInfoActivity;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.IfButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;

/** The base activity, widgets, models and helpers that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {

    @Test
    public void loadingShownAndDismissedFromAnotherThreadIsGoneAndCodeMadeButtonStartsInvalid() throws Exception {
        // The screen gets an empty more-info text, enough for it to start and serve as a
        // BaseActivity host for the dialog.
        MoreInfoActivity screen = Robolectric.buildActivity(MoreInfoActivity.class,
                new Intent().putExtra(MoreInfoActivity.MORE_INFO_TAG, "")).setup().get();
        // Show and dismiss are called off the main thread, back to back; whatever they post runs
        // only when the looper is idled below.
        Thread worker = new Thread(() -> {
            screen.showFullScreenProgressDialog(false);
            screen.dismissFullScreenProgressDialog();
        });
        worker.start();
        worker.join();
        // The main looper is drained before the check, so any posted show or dismiss work has run
        // by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertFalse(new IfButton(screen).isValid());
    }

    @Test
    public void responseWithMetaSerializesAndIsoTimeShowsMidnightAsHourZero() throws Exception {
        BasketResponse basket = new BasketResponse();
        // Meta is an inner class, so it is created through the basket instance; writeObject throws
        // NotSerializableException if the basket or anything it holds cannot be serialized.
        basket.meta = basket.new Meta();
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(basket);

        // Half past midnight: the expected 00 hour holds only if the pattern counts hours from
        // zero rather than from 1 to 24 or 1 to 12.
        Calendar midnight = Calendar.getInstance();
        midnight.set(2026, Calendar.JULY, 5, 0, 30, 0);
        assertEquals("2026-07-05T00:30:00",
                DateUtil.getFormattedDate(DateUtil.DatePatternEnums.generalDateFormat.getPattern(), midnight));
    }
}
