/*
 * Continuation frame for a WalletScreens suspend method. Its fields hold that method's locals,
 * repo, username and result, plus its resume point in label, across suspension. invokeSuspend
 * stores the resumed result, marks label and calls the method again with this frame and null for
 * every other argument.
 */
package app.ciba;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.identity.WalletScreens;

import com.bratanex.wallet.data.PassRepo;

/** Continuation state of WalletScreens.enrollAfterDigiLocker, which re-enters it on resume. */
public final class RetryContinuation extends ContinuationImpl {
    public MutableState stateA;

    public MutableState stateB;

    public MutableState stateC;

    public MutableState stateD;

    public MutableState stateE;

    public MutableState stateF;

    public MutableState stateG;

    public String username;

    public Object result;

    public int label;

    public PassRepo repo;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low bits and sets the top bit; for example, label 1 becomes 0x80000001, so the
        // saved resume point survives while the value turns negative.
        this.label |= Integer.MIN_VALUE;
        return WalletScreens.enrollAfterDigiLocker(null, null, null, null, null, null, null, null, null, this);
    }

    public RetryContinuation(Continuation continuation) {
        super(continuation);
    }
}
