/*
 * Relays account events from the union SDK to the owning VivoUnion, turning each result into the
 * next step of the sign-in flow.
 */
package com.jalretro.channel.sxvivo;

import android.util.Log;

import com.vivo.unionsdk.open.VivoAccountCallback;

class VivoAccountListener implements VivoAccountCallback {
    final VivoUnion owner;
    VivoAccountListener(VivoUnion owner){
        this.owner = owner;
    }
    @Override
    public void onVivoAccountLogin(String authToken, String userName, String cpToken) {
        Log.i("SXADS","VivoUnionSDK login success");
        // A successful login is followed by a real-name query; the three tokens are not kept.
        owner.queryRealName();
    }

    @Override
    public void onVivoAccountLogout(int logoutState) {
        Log.i("SXADS","VivoUnionSDK logout");
        // Logout and a cancelled login both call login again, so the player re-enters the login
        // flow.
        owner.login();
    }

    @Override
    public void onVivoAccountLoginCancel() {
        Log.i("SXADS","VivoUnionSDK login failed");
        owner.login();
    }
}
