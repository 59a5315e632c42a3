package app.ciba;

import app.identity.WalletScreens;

import com.bratanex.wallet.data.PassRepo;

/** Continuation state of WalletScreens.enrollAfterDigiLocker, which re-enters it on resume. */
public final class RetryContinuation extends P3.c_2 {
    public k0.Z_2 stateA;

    public k0.Z_2 stateB;

    public k0.Z_2 stateC;

    public k0.Z_2 stateD;

    public k0.Z_2 stateE;

    public k0.Z_2 stateF;

    public k0.Z_2 stateG;

    public String username;

    public Object result;

    public int label;

    public PassRepo repo;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit marks a resumed call, as in the usual Kotlin state machine, so the
        // null arguments are not the ones used.
        this.label |= Integer.MIN_VALUE;
        return WalletScreens.enrollAfterDigiLocker(this, null, null, null, null, null, null, null, null, null);
    }

    public RetryContinuation(N3.d_2 continuation) {
        super(continuation);
    }
}
