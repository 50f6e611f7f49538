/*
 * An Application class that hands itself to SXPluginSDK after the multidex superclass has set up,
 * and tells the SDK when the application terminates.
 */
package com.lorvimex.cngame32;

import androidx.multidex.MultiDexApplication;

import com.jalretro.sxpluginsdk.SXPluginSDK;

public class SXPluginApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        //指明SXPluginSDK使用的Application
        SXPluginSDK.ApplicationOnCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        SXPluginSDK.onApplicationTerminate();
    }
}
