/*
 * Tries to open the DigiLocker link through WalletScreens.openUriIfPresent with the shared lock
 * state and context, and tells the user through onMessage when that call returns false.
 */
package app.ciba;

import app.identity.WalletScreens;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;


/** Opens DigiLocker; reports a message when no browser can handle it. */
public final class OpenDigiLockerAction implements Function0 {
    public final Function1 onMessage;
    public final MutableState lockState;
    public final Context context;

    public OpenDigiLockerAction(Function1 msgCallback, MutableState state, Context context) {
        this.onMessage = msgCallback;
        this.lockState = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // A false return is the only case that produces a message; success stays silent.
        if(!WalletScreens.openUriIfPresent(lockState, context))
            onMessage.invoke("No browser found to open DigiLocker.");
        return Unit.INSTANCE;
    }
}
