/*
 * Robolectric tests that start the activity through a full setup, drain the main looper, and then
 * inspect the results. They check the WebView that is the first child of the content view, whether
 * the task moved to the back, the messages logged under the "admob" tag, teardown, and a manifest
 * permission. Each test builds its own activity through start, so the helpers read state only
 * after all posted work has run.
 */
package com.dortanex.jumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The ad load posts its result to the main looper, so this idle runs those callbacks
        // before any assertion; without it admobLog would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static WebView webView(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The cast assumes the WebView is the content frame's first child; any other first child
        // throws ClassCastException.
        return (WebView) content.getChildAt(0);
    }

    private static void assertLaunchPageLoaded(MainActivity activity) {
        assertEquals("https://localhost/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    private static List<String> admobLog() {
        // Only message text is kept, in logging order, so list equality in the tests checks both
        // order and count.
        return ShadowLog.getLogsForTag("admob").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startLoadsLaunchPageInFront() {
        MainActivity activity = start(null).get();
        assertLaunchPageLoaded(activity);
        assertFalse(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void startInBackgroundMovesTaskBackAndLoadsLaunchPage() {
        MainActivity activity = start(new Intent().putExtra("cdvStartInBackground", true)).get();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertLaunchPageLoaded(activity);
    }

    @Test
    public void interstitialIsShownAsSoonAsLoaded() {
        start(null);
        // Any extra or reordered admob message fails this exact list comparison.
        assertEquals(List.of("onAdOpened", "onAdClosed", "onAdLoaded"), admobLog());
    }

    @Test
    public void withoutNetworkAdFailsAndLaunchPageStillLoads() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the posted load reports onAdFailedToLoad with code 2, which is
        // the only admob entry expected.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start(null).get();
        assertEquals(List.of("onAdFailedToLoad: 2"), admobLog());
        assertLaunchPageLoaded(activity);
    }

    @Test
    public void closingDestroysCordovaWebView() {
        ActivityController<MainActivity> controller = start(null);
        WebView webView = webView(controller.get());
        // The reference is taken before destroy so that its shadow can still be checked once the
        // activity is gone.
        controller.destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void appDeclaresItsOwnSignaturePermission() throws Exception {
        // Manifest is not imported, so it resolves to the class of that name in this package, not
        // android.Manifest.
        PermissionInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.protectionLevel);
    }
}
