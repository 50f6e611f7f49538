package com.jalretro.sxpluginsdk;

import android.content.Intent;

/**
 * A plugin that hears the game activity's callbacks once it is registered with SXPluginSDK.
 */
public interface ISXActivity {
    void registerSXPluginActivity();
    void removeSXPluginActivity();
    void onActivityStart();
    void onActivityStop();
    void onActivityResume();
    void onActivityPause();
    /** True when the plugin takes the back press. */
    boolean onActivityBackPressed();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onActivityDestroy();
    void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
