/*
 * Checks the app's start screen against the stub server, which is started before and stopped after
 * each test. On success the splash finishes and opens CafeHomepageActivity on the discovery tab,
 * whose WebView loads the client's webViewUrl and where back leaves. On a server error the splash
 * stays and starts nothing.
 */
package com.almedex.gezginfest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.webkit.WebView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void startFetchesClientAndOpensCafeHomeOnDiscoveryWhereBackLeaves() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        CafeHomepageActivity home = (CafeHomepageActivity) TestSupport.next(CafeHomepageActivity.class);
        assertTrue(splash.get().isFinishing());

        BottomNavigationView navigation = home.findViewById(R.id.navigation);
        assertEquals(R.id.navigation_discovery, navigation.getSelectedItemId());
        WebView page = home.findViewById(R.id.wvCafeDiscover);
        // The expected URL is read from the same client data the stub served.
        String webViewUrl = TestSupport.server().getState().client(4)
                .getAsJsonObject("data").get("webViewUrl").getAsString();
        assertEquals(webViewUrl, shadowOf(page).getLastLoadedUrl());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void serverErrorKeepsTheSplash() {
        // Requests go to a path the stub does not serve, so the client request fails.
        System.setProperty("gezginfest.baseUrl", TestSupport.server().getBaseUrl() + "missing/");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets one frame pass for the failed answer to come back before the checks.
        TestSupport.waitUntil(() -> true);
        assertFalse(splash.get().isFinishing());
        // Nothing was started, so the splash is all the user sees.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
