/*
 * Receives the result of the real-name lookup started by VivoUnion.queryRealName: success is only
 * logged, and failure closes the plugin SDK's splash activity if it is still open.
 */
package com.jalretro.channel.sxvivo;

import android.app.Activity;
import android.util.Log;

import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;

class VivoRealNameListener implements VivoRealNameInfoCallback {
    final VivoUnion owner;
    VivoRealNameListener(VivoUnion owner){
        this.owner = owner;
    }
    @Override
    public void onGetRealNameInfoSucc(boolean isRealName, int age) {
        Log.i("SXADS","VivoUnionSDK isRealName: " + isRealName + " age: " + age);
    }

    @Override
    public void onGetRealNameInfoFailed() {
        Log.i("SXADS","VivoUnionSDK get RealName Failed");
        Activity splashAct = SXPluginSDK.SplashActivity;
        // The splash reference is a static field that may be null or already finishing, so both
        // cases are checked before finish() is called.
        if(splashAct != null && ! splashAct.isFinishing()){
            SXPluginSDK.SplashActivity.finish();
        }
    }
}
