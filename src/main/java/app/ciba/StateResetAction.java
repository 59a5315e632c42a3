package app.ciba;

import app.identity.WalletScreens;

import W3.a_2;

import k0.Z_2;

import J3.C_2;

/** Resets five screen states in one call. */
public final class StateResetAction implements a_2 {
    public final Z_2 firstState;
    public final Z_2 secondState;
    public final Z_2 thirdState;
    public final Z_2 fourthState;
    public final Z_2 fifthState;

    public StateResetAction(Z_2 firstState, Z_2 secondState, Z_2 thirdState, Z_2 fourthState, Z_2 fifthState) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke() {
        // The states are handed over in constructor order. Swapping two arguments changes which
        // state each reset reaches.
        WalletScreens.resetStates(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState);
        return C_2.a;
    }
}
