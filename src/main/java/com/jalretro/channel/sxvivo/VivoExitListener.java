/*
 * Handles the union SDK's exit prompt: confirming ends the process through the owner, and
 * cancelling does nothing.
 */
package com.jalretro.channel.sxvivo;

import com.vivo.unionsdk.open.VivoExitCallback;

class VivoExitListener implements VivoExitCallback {
    final VivoUnion owner;
    VivoExitListener(VivoUnion owner){
        this.owner = owner;
    }
    @Override
    public void onExitCancel() {

    }

    @Override
    public void onExitConfirm() {
        owner.exitProcess();
    }
}
