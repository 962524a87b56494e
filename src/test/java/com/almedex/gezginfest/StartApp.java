package com.almedex.gezginfest;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the manifest's first launcher activity, or the one whose
 * class name ends with the system property gezginfest.launcher, with the server stand-in up. Prints
 * the next screen it opens, or itself when it opens none, with the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = System.getProperty("gezginfest.launcher", "");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).stream()
                .filter(i -> i.activityInfo.name.endsWith(name)).findFirst().get();
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        System.out.println("Started: " + type.getName());
        Activity front = Robolectric.buildActivity(type, launcher).setup().get();
        // The stand-in answers well within two seconds.
        long end = System.currentTimeMillis() + 2000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
            front = TestSupport.next(null);
        }
        TestSupport.waitUntil(() -> true);
        System.out.println("In front: " + front.getClass().getName());
        print(front.getWindow().getDecorView());
        TestSupport.stopServer();
    }

    private static String lastText;

    private static void print(View view) {
        // Pages of a pager that are off the screen are left out.
        if (view.getVisibility() != View.VISIBLE
                || view.getWidth() > 0 && view.getHeight() > 0 && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println("  [web page] " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // The bottom bar holds each label twice, for its selected and unselected sizes.
            String text = ((TextView) view).getText().toString();
            if (!text.equals(lastText)) {
                System.out.println("  " + text);
            }
            lastText = text;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
