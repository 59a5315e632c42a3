package app.ciba;

import app.identity.WalletScreens;

import android.content.Context;

import W3.a_2;
import W3.l_2;

import k0.Z_2;

import J3.C_2;

/** Opens DigiLocker; reports a message when no browser can handle it. */
public final class OpenDigiLockerAction implements a_2 {
    public final l_2 onMessage;
    public final Z_2 lockState;
    public final Context context;

    public OpenDigiLockerAction(l_2 msgCallback, Z_2 state, Context context) {
        this.onMessage = msgCallback;
        this.lockState = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The message is shown only when openUriIfPresent returns false; a true result stays
        // silent.
        if(!WalletScreens.openUriIfPresent(lockState, context))
            onMessage.invoke("No browser found to open DigiLocker.");
        return C_2.a;
    }
}
