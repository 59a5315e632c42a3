package app.ciba;

import app.identity.WalletScreens;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.CibaItem;
import com.bratanex.wallet.data.PassRepo;

/** Starts the CIBA approval prompt; index 0 approves, any other index denies. */
public final class LaunchAction implements W3.a_2 {
    public final int $lambdaIndex;

    public final f4.y_2 scope;

    public final k0.Z_2 state;

    public final PassRepo repo;

    public final CibaItem item;

    public final String username;

    public final MainActivity activity;

    public final W3.l_2 callback;

    public final k0.Z_2 stateA;

    public final k0.Z_2 stateB;

    public LaunchAction(CibaItem item, MainActivity activity, W3.l_2 onError, f4.y_2 scope, k0.Z_2 launched, PassRepo passRepo,
            String username, k0.Z_2 acceptedState, k0.Z_2 finishedState, int index) {
        // Only 0 passes true to launchCibaApproval; every other value passes false.
        this.$lambdaIndex = index;
        this.item = item;
        this.activity = activity;
        this.callback = onError;
        this.scope = scope;
        // launched, acceptedState and finishedState become state, stateA and stateB and are passed
        // on in that order.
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
                return J3.C_2.a;
            default:
                WalletScreens.launchCibaApproval(callback, activity, item, repo, scope, username, state, stateA, stateB, false);
                return J3.C_2.a;
        }
    }
}
