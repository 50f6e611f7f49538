// Stand-in for the vivo sign-in service's login result callback.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String authToken, String userName, String cpToken);

    void onVivoAccountLogout(int logoutState);

    void onVivoAccountLoginCancel();
}
