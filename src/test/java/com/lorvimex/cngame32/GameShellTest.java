/*
 * Drives the vivo game activity and the plugin SDK under Robolectric and checks each step of the
 * start: vivo set-up, the agreement dialog, permission requests, login, real-name checks,
 * back-press exit and touch forwarding. VivoUnionSDK records every call in static fields and holds
 * the callbacks it is handed. A test plays vivo's side by calling those callbacks itself, then
 * reads the counts and values left behind.
 */
package com.lorvimex.cngame32;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jalretro.ads.sxvivoads.VivoAdsSDK;
import com.jalretro.channel.sxvivo.VivoUnion;
import com.jalretro.sxpluginsdk.ISXActivity;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest {
    private static final String[] NECESSARY = {
            "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The recorded values are static and outlive a test, so each test starts from cleared ones;
     * without this, loginCount would add up across tests.
     */
    @Before
    public void resetStandIns() {
        VivoUnionSDK.appId = null;
        VivoUnionSDK.accountCallback = null;
        VivoUnionSDK.realNameCallback = null;
        VivoUnionSDK.exitCallback = null;
        VivoUnionSDK.loginCount = 0;
        VivoAdsSDK.lastTouch = null;
    }

    private static <T extends Activity> T start(Class<T> activityClass) {
        // setup() runs create, start and resume, so the agreement dialog is already showing when
        // this returns.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    private static void agree() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static VivoPlayerActivity loggedIn() {
        // Both permissions are granted before launch, so agreeing requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NECESSARY);
        VivoPlayerActivity activity = start(VivoPlayerActivity.class);
        agree();
        return activity;
    }

    @Test
    public void launcherStartsVivoWithManifestAppIdAndAsksForAgreement() {
        VivoPlayerActivity activity = start(VivoPlayerActivity.class);
        assertEquals("VIVO_APP_ID", VivoUnionSDK.appId);
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void agreeingWithPermissionsMissingRequestsThemAndLogsInOnTheirResult() {
        VivoPlayerActivity activity = start(VivoPlayerActivity.class);
        agree();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(NECESSARY, request.requestedPermissions);
        assertEquals(0, VivoUnionSDK.loginCount);
        // -1 is PERMISSION_DENIED: login follows the result with code 1024 even when both
        // permissions are refused.
        activity.onRequestPermissionsResult(1024, NECESSARY, new int[]{-1, -1});
        assertEquals(1, VivoUnionSDK.loginCount);
        assertNotNull(VivoUnionSDK.accountCallback);
    }

    @Test
    public void agreeingWithPermissionsGrantedLogsInAtOnce() {
        VivoPlayerActivity activity = loggedIn();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(1, VivoUnionSDK.loginCount);
    }

    @Test
    public void loginSuccessAsksRealNameWhoseFailureClosesTheSplash() {
        loggedIn();
        VivoUnionSDK.accountCallback.onVivoAccountLogin("token", "player", "cpToken");
        Activity splash = start(Activity.class);
        SXPluginSDK.SplashActivity = splash;
        // Success with an age of 20 leaves the splash open; only the failure finishes it.
        VivoUnionSDK.realNameCallback.onGetRealNameInfoSucc(true, 20);
        assertFalse(splash.isFinishing());
        VivoUnionSDK.realNameCallback.onGetRealNameInfoFailed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void logoutAndCancelLogInAgain() {
        loggedIn();
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        // Logout and cancel each start a new login, taking the count from 1 to 2 and then to 3.
        assertEquals(2, VivoUnionSDK.loginCount);
        VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
        assertEquals(3, VivoUnionSDK.loginCount);
    }

    @Test
    public void backOpensVivoExitWhoseConfirmEndsTheProcess() {
        VivoPlayerActivity activity = start(VivoPlayerActivity.class);
        activity.onBackPressed();
        // The back press goes to vivo's exit instead of finishing the activity; only the exit
        // callback's confirm kills the process.
        assertFalse(activity.isFinishing());
        VivoUnionSDK.exitCallback.onExitCancel();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        VivoUnionSDK.exitCallback.onExitConfirm();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void fingerUpReachesTheAdsSdkAndEveryTouchTheUnityPlayer() {
        VivoPlayerActivity activity = start(VivoPlayerActivity.class);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10.7f, 20.2f, 0);
        activity.onTouchEvent(down);
        assertSame(down, activity.mUnityPlayer.lastEvent);
        assertNull(VivoAdsSDK.lastTouch);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10.7f, 20.2f, 0);
        activity.onTouchEvent(up);
        assertSame(up, activity.mUnityPlayer.lastEvent);
        // The down event reaches only Unity, while the up event also reaches the ads SDK with its
        // float coordinates cut to whole numbers. So 10.7 and 20.2 give 10 and 20, not 11 and 20.
        assertArrayEquals(new int[]{10, 20}, VivoAdsSDK.lastTouch);
    }

    @Test
    public void permissionResultReachesThePluginUntilItIsRemoved() {
        SXPluginActivity activity = start(SXPluginActivity.class);
        // A result under any code but 1024, here 7, starts no login.
        activity.onRequestPermissionsResult(7, NECESSARY, new int[]{0, 0});
        assertEquals(0, VivoUnionSDK.loginCount);
        activity.onRequestPermissionsResult(1024, NECESSARY, new int[]{0, 0});
        assertEquals(1, VivoUnionSDK.loginCount);
        ((ISXActivity) SXPluginSDK.GameExiteProxy).removeSXPluginActivity();
        // The object set as exit proxy is also the registered activity listener; once it is
        // removed, this result no longer reaches it.
        activity.onRequestPermissionsResult(1024, NECESSARY, new int[]{0, 0});
        assertEquals(1, VivoUnionSDK.loginCount);
    }

    @Test
    public void terminateLetsGoOfThePluginsAndExitNeedsInit() {
        VivoPlayerActivity activity = start(VivoPlayerActivity.class);
        // After onTerminate neither the back press nor the permission result reaches a plugin, so
        // no exit callback is handed over and no login starts.
        RuntimeEnvironment.getApplication().onTerminate();
        activity.onBackPressed();
        activity.onRequestPermissionsResult(1024, NECESSARY, new int[]{0, 0});
        assertNull(VivoUnionSDK.exitCallback);
        assertEquals(0, VivoUnionSDK.loginCount);
        // A VivoUnion that was never given Init hands over no exit callback either.
        new VivoUnion().ExiteGame();
        assertNull(VivoUnionSDK.exitCallback);
    }
}
