/*
 * A Unity host activity that forwards its lifecycle, result, permission and back-press callbacks
 * to SXPluginSDK, and also passes the position of each touch release to an ads class when that
 * class is present. onCreate looks up the ads class's TouchEvent(int, int) method once by
 * reflection and caches it in mTouchEvent; onTouchEvent calls it on each ACTION_UP and then hands
 * every event to the Unity player.
 */
package com.lorvimex.cngame32;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.jalretro.sxpluginsdk.SXPluginSDK;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VivoPlayerActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SXPluginSDK.ActivityOnCreate(this, mUnityPlayer);
        findAdsTouchEvent();
    }

    /**
     * Null when the ads class or its method is missing, in which case touch events go straight to
     * Unity.
     */
    private Method mTouchEvent;

    // Looks up the optional ads SDK's touch hook by reflection
    private void findAdsTouchEvent(){
        mTouchEvent = null;
        Class<?> cls = null;
        try{
            cls = Class.forName("com.jalretro.ads.sxvivoads.VivoAdsSDK");
        } catch (ClassNotFoundException e) {
            // With no ads class on the classpath, mTouchEvent stays null and the touch hook is
            // off.
            return;
        }

        try {
            // getMethod finds only public methods; the method is later invoked with a null target,
            // so it has to be static.
            mTouchEvent = cls.getMethod("TouchEvent", int.class, int.class);
        } catch (NoSuchMethodException e) {
            mTouchEvent = null;
        }
    }

    @Override
    protected void onDestroy() {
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
        if(SXPluginSDK.onActivityBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(mTouchEvent!= null && event.getAction() == MotionEvent.ACTION_UP){
            try {
                // Raw screen coordinates are cut to int, so an x of 540.7 is passed as 540.
                mTouchEvent.invoke(null, (int)event.getRawX(), (int)event.getRawY());
            } catch (IllegalAccessException e) {
                // Exceptions from the hook are printed and otherwise ignored, so the touch still
                // reaches Unity.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Every event reaches the Unity player whether or not the hook ran, and Unity's result is
        // returned.
        return mUnityPlayer.injectEvent(event);
    }
}
