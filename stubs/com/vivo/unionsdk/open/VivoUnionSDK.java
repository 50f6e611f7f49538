// Stand-in for the vivo sign-in service: it shows no UI and answers nothing by itself. It keeps
// what each call hands it, so that a run plays vivo's side through the kept callbacks.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

public class VivoUnionSDK {
    public static String appId;
    public static VivoAccountCallback accountCallback;
    public static VivoRealNameInfoCallback realNameCallback;
    public static VivoExitCallback exitCallback;
    public static int loginCount;

    public static void initSdk(Context context, String appId, boolean isDebug) {
        VivoUnionSDK.appId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        loginCount++;
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        realNameCallback = callback;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        exitCallback = callback;
    }
}
