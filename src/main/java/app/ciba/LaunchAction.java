/*
 * No-argument action that forwards its captured values to WalletScreens.launchCibaApproval. Both
 * branches pass the same ten arguments in the same order and differ only in the last boolean:
 * index 0 passes true and every other index passes false. The constructor's launched,
 * acceptedState and finishedState arguments are stored as state, stateA and stateB.
 */
package app.ciba;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import app.identity.WalletScreens;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.CibaItem;
import com.bratanex.wallet.data.PassRepo;

/** Starts the CIBA approval prompt; index 0 approves, any other index denies. */
public final class LaunchAction implements Function0 {
    /**
     * Chooses the branch in invoke; only 0 is special, so for example 1 and 7 behave the same.
     */
    public final int $lambdaIndex;

    public final CoroutineScope scope;

    public final MutableState state;

    public final PassRepo repo;

    public final CibaItem item;

    public final String username;

    public final MainActivity activity;

    public final Function1 callback;

    public final MutableState stateA;

    public final MutableState stateB;

    public LaunchAction(CibaItem item, MainActivity activity, Function1 onError, CoroutineScope scope, MutableState launched, PassRepo passRepo,
            String username, MutableState acceptedState, MutableState finishedState, int index) {
        this.$lambdaIndex = index;
        this.item = item;
        this.activity = activity;
        this.callback = onError;
        this.scope = scope;
        this.state = launched;
        this.repo = passRepo;
        this.username = username;
        this.stateA = acceptedState;
        this.stateB = finishedState;
    }

    @Override
    public final Object invoke() {
        switch ($lambdaIndex) {
            case 0:
                WalletScreens.launchCibaApproval(callback, activity, item, repo, scope, username, state, stateA, stateB, true);
                return Unit.INSTANCE;
            default:
                WalletScreens.launchCibaApproval(callback, activity, item, repo, scope, username, state, stateA, stateB, false);
                return Unit.INSTANCE;
        }
    }
}
