package com.jalretro.sxpluginsdk;

import org.json.JSONObject;

/**
 * A plugin that SXPluginSDK creates from the manifest's plugin list and starts with its JSON entry.
 */
public interface SXInterfaceOtherSDK {
    void Init(JSONObject jsonObject);

    String GetSDKName();
}
