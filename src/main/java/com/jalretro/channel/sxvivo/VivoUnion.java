/*
 * Plugs the union SDK into the SXPluginSDK host as a channel. Init stores the host activity,
 * registers this object for activity callbacks, user-agreement events and game-exit requests, and
 * reads the SDK name from its JSON config. The static ActivityOnCreate initialises the union SDK
 * with an app id read from the application's metadata. Login starts when the user agreement is
 * accepted and both permissions are already granted, or when a permission result arrives. The
 * account, real-name and exit listeners then call back into login, queryRealName and exitProcess,
 * which all use the shared activity.
 */
package com.jalretro.channel.sxvivo;

import android.app.Activity;
import android.content.Intent;

import com.jalretro.sxpluginsdk.ISXActivity;
import com.jalretro.sxpluginsdk.ISXGameExite;
import com.jalretro.sxpluginsdk.ISXUserAgreement;
import com.jalretro.sxpluginsdk.SXInterfaceOtherSDK;
import com.jalretro.sxpluginsdk.SXPermissionMgr;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;

public class VivoUnion implements SXInterfaceOtherSDK, ISXGameExite, ISXActivity, ISXUserAgreement {
    private Activity activity;
    private String sdkName;
    /**
     * Set by Init; until then ExiteGame returns without showing the exit prompt.
     */
    private boolean initialized;
    /**
     * Static because the static ActivityOnCreate sets it without an instance.
     */
    private static String appId;

    public static void ActivityOnCreate() {
        Activity activity = SXPluginSDK.GetActivity();
        appId = SXPluginSDK.GetAppInfo().metaData.getString("VivoUnion_APP_ID");
        VivoUnionSDK.initSdk(activity, appId, false);
    }
//同意协议后，调用login
    private void loginIfPermitted() {
        // Both permissions must already be granted; if either is missing nothing happens here, and
        // login waits for onActivityRequestPermissionsResult.
        if (SXPermissionMgr.hasNecessaryPMSGranted(this.activity, "android.permission.READ_PHONE_STATE") && SXPermissionMgr.hasNecessaryPMSGranted(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            login();
        }
    }

    final void exitProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    final void queryRealName() {
        VivoUnionSDK.getRealNameInfo(this.activity, new VivoRealNameListener(this));
    }

    final void login() {
        // The account listener is registered before login is started, and each call registers a
        // new listener bound to this object.
        VivoUnionSDK.registerAccountCallback(this.activity, new VivoAccountListener(this));
        VivoUnionSDK.login(this.activity);
    }

    @Override
    public void ExiteGame() {
        if(!initialized)return;
        // The exit listener ends the process only if the player confirms the prompt.
        VivoUnionSDK.exit(this.activity, new VivoExitListener(this));
    }

    @Override
    public String GetSDKName() {
        return sdkName;
    }

    @Override
    public void Init(JSONObject jsonObject) {
        initialized = true;
        activity = SXPluginSDK.GetActivity();
        registerSXPluginActivity();
        SXPluginSDK.RegisterISXUserAgreement(this);

        sdkName = jsonObject.optString("SDKName");
        SXPluginSDK.GameExiteProxy = this;
    }

    @Override
    public void registerSXPluginActivity() {
        SXPluginSDK.RegisterISXActivity(this);
    }

    @Override
    public void removeSXPluginActivity() {
        SXPluginSDK.RemoveISXActivity(this);
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public boolean onActivityBackPressed() {
        // Returning false leaves the back press to the activity's own handling.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result carrying the permission manager's request code starts login, whatever the
        // grant results are.
        if (requestCode == SXPermissionMgr.REQUEST_CODE) {
            login();
        }
    }

    @Override
    public void onAgreeUserAgreement() {
        loginIfPermitted();
    }
}
