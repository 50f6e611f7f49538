// Stand-in for the optional ads SDK: TouchEvent keeps the last point it is handed.
package com.jalretro.ads.sxvivoads;

public class VivoAdsSDK {
    public static int[] lastTouch;

    public static void TouchEvent(int x, int y) {
        lastTouch = new int[]{x, y};
    }
}
