/*
 * Holds the five states given at construction and, each time it is invoked, passes them in that
 * same order to WalletScreens.resetStates.
 */
package app.ciba;

import app.identity.WalletScreens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/** Resets five screen states in one call. */
public final class StateResetAction implements Function0 {
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;

    public StateResetAction(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke() {
        // The argument order is fixed by the constructor, so swapping two states at the call site
        // changes which one resetStates treats as which.
        WalletScreens.resetStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState);
        return Unit.INSTANCE;
    }
}
