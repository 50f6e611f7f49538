/*
 * A Unity host activity that forwards its lifecycle, activity-result, permission and back-press
 * callbacks to SXPluginSDK, so plugins registered with the SDK receive them.
 */
package com.lorvimex.cngame32;

import android.content.Intent;
import android.os.Bundle;

import com.jalretro.sxpluginsdk.SXPluginSDK;

public class SXPluginActivity extends UnityPlayerActivity {
    //你需要在Activity的主要回调方法中调用SXPluginSDK对应的回调方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so that mUnityPlayer has been built before it is passed to the
        // SDK.
        super.onCreate(savedInstanceState);
        //指定SXPluginSDK要处理的Activity
        SXPluginSDK.ActivityOnCreate(this, mUnityPlayer);
    }

    @Override
    protected void onDestroy() {
        // The SDK is told before the superclass runs; pause, resume, start, stop and the result
        // callbacks follow the same order.
        SXPluginSDK.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        SXPluginSDK.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        SXPluginSDK.onActivityResume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        SXPluginSDK.onActivityStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        SXPluginSDK.onActivityStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SXPluginSDK.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SXPluginSDK.onActivityRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // When the SDK reports that it handled the back press, the superclass's default handling
        // is skipped.
        if(SXPluginSDK.onActivityBackPressed()) return;
        super.onBackPressed();
    }
}
