package com.jalretro.sxpluginsdk;

/**
 * Ends the game when a back press reaches no plugin; set as SXPluginSDK.GameExiteProxy.
 */
public interface ISXGameExite {
    void ExiteGame();
}
