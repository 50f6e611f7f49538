/*
 * Launches whichever activity the merged manifest marks as launcher, then prints the launcher
 * class, the content view, the vivo app id and the agreement dialog's text. It then agrees and
 * prints the permissions requested in answer.
 */
package com.lorvimex.cngame32;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * The start (see README): plays the host's part, launching the game through the manifest's
 * MAIN/LAUNCHER intent, and prints what the screen shows and what the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line then
        // fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed along so that the activity's getIntent sees it.
        Activity game = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher activity: " + launcher.getName());
        System.out.println("Screen: " + ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0).getClass().getName());
        System.out.println("vivo started with app id: " + VivoUnionSDK.appId);
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog: " + shadowOf(agreement).getMessage() + " [" + agreement.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh Robolectric application has no permissions granted, so agreeing triggers a
        // request; had nothing been requested, this call would get null and fail.
        System.out.println("Permissions asked: " + Arrays.toString(shadowOf(game).getLastRequestedPermission().requestedPermissions));
    }
}
