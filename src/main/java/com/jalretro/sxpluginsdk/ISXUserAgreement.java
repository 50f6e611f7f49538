package com.jalretro.sxpluginsdk;

/**
 * Hears that the player agreed to the user agreement.
 */
public interface ISXUserAgreement {
    void onAgreeUserAgreement();
}
