// Stand-in for the Unity engine's player view: a plain view that renders nothing and keeps the
// last event it is handed.
package com.unity3d.player;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public MotionEvent lastEvent;

    public UnityPlayer(Context context) {
        super(context);
    }

    public boolean injectEvent(MotionEvent event) {
        lastEvent = event;
        return true;
    }
}
