/*
 * Holds the process-wide state that links the game activity to its plugins. ApplicationOnCreate
 * must run before ActivityOnCreate, because GetAppInfo reads the stored Application to find the
 * meta-data the plugins are built from. Plugins register as ISXActivity or ISXUserAgreement
 * listeners, and each on-method passes its event to every activity listener in registration order.
 * onApplicationTerminate drops all of this state, so later events reach no one.
 */
package com.jalretro.sxpluginsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class SXPluginSDK {
    /** Set by the ads plugin's splash while it is open. */
    public static Activity SplashActivity;
    /** Ends the game when a back press reaches no plugin. */
    public static ISXGameExite GameExiteProxy;

    private static Application application;
    private static Activity activity;
    /**
     * A plugin can register or remove itself inside a callback because these are copy-on-write
     * lists. A running loop walks the snapshot taken when it began, so the change takes effect
     * from the next event.
     */
    private static final List<ISXActivity> activityListeners = new CopyOnWriteArrayList<>();
    private static final List<ISXUserAgreement> agreementListeners = new CopyOnWriteArrayList<>();

    public static void ApplicationOnCreate(Application app) {
        application = app;
    }

    public static void onApplicationTerminate() {
        application = null;
        activity = null;
        GameExiteProxy = null;
        activityListeners.clear();
        agreementListeners.clear();
    }

    public static Activity GetActivity() {
        return activity;
    }

    /** The application's info with the manifest's meta-data. */
    public static ApplicationInfo GetAppInfo() {
        try {
            // Without GET_META_DATA the returned info's metaData would be null.
            return application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets up each plugin of the "SXPluginSDK_OtherSDK" meta-data: its static ActivityOnCreate(),
     * where it has one, then a new instance and Init with its entry. Then asks for the agreement.
     */
    public static void ActivityOnCreate(Activity act, UnityPlayer player) {
        activity = act;
        try {
            // The meta-data value is a JSON array of objects, each with a "ClassName" key. The
            // whole object goes to Init, so a plugin can read further keys of its own from it.
            JSONArray list = new JSONArray(GetAppInfo().metaData.getString("SXPluginSDK_OtherSDK"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                Class<?> cls = Class.forName(entry.getString("ClassName"));
                try {
                    // getMethod finds only a public method with no arguments, and invoking it with
                    // a null target works only when it is static.
                    cls.getMethod("ActivityOnCreate").invoke(null);
                } catch (NoSuchMethodException e) {
                    // This plugin has nothing to do before Init.
                }
                SXInterfaceOtherSDK plugin = (SXInterfaceOtherSDK) cls.getDeclaredConstructor().newInstance();
                plugin.Init(entry);
            }
        } catch (JSONException | ReflectiveOperationException e) {
            // The catch lies outside the loop, so the first failing entry stops setup of every
            // entry after it. The dialog below is still shown.
            Log.e("SXPluginSDK", "plugin setup failed", e);
        }
        // The dialog cannot be cancelled, so the agree button is the only way on.
        new AlertDialog.Builder(act)
                .setMessage("请阅读并同意用户协议")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Permissions are asked for before any agreement listener is told; their
                    // answer arrives later through the activity's permission result.
                    SXPermissionMgr.requestNecessaryPMS(act);
                    for (ISXUserAgreement listener : agreementListeners) listener.onAgreeUserAgreement();
                })
                .show();
    }

    /**
     * A listener added twice is called twice for each event; remove takes out only one occurrence.
     */
    public static void RegisterISXActivity(ISXActivity listener) {
        activityListeners.add(listener);
    }

    public static void RemoveISXActivity(ISXActivity listener) {
        activityListeners.remove(listener);
    }

    public static void RegisterISXUserAgreement(ISXUserAgreement listener) {
        agreementListeners.add(listener);
    }

    private static void each(Consumer<ISXActivity> call) {
        for (ISXActivity listener : activityListeners) call.accept(listener);
    }

    public static void onActivityStart() {
        each(ISXActivity::onActivityStart);
    }

    public static void onActivityStop() {
        each(ISXActivity::onActivityStop);
    }

    public static void onActivityResume() {
        each(ISXActivity::onActivityResume);
    }

    public static void onActivityPause() {
        each(ISXActivity::onActivityPause);
    }

    public static void onActivityDestroy() {
        each(ISXActivity::onActivityDestroy);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        each(listener -> listener.onActivityResult(requestCode, resultCode, data));
    }

    public static void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        each(listener -> listener.onActivityRequestPermissionsResult(requestCode, permissions, grantResults));
    }

    /** Every plugin hears the back press; when none takes it, GameExiteProxy, if set, exits the game. */
    public static boolean onActivityBackPressed() {
        boolean taken = false;
        // Using |= rather than || asks every listener, even after one has taken the press.
        for (ISXActivity listener : activityListeners) taken |= listener.onActivityBackPressed();
        if (taken) return true;
        // Returning false tells the caller that nobody handled the press.
        if (GameExiteProxy == null) return false;
        GameExiteProxy.ExiteGame();
        return true;
    }
}
