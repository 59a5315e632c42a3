/*
 * Re-enters one screen composable with the repository, activity, navigator and result callback
 * saved at construction, picking the screen by kind. Kind 3 calls identityScreen, 4 calls
 * digilockerScreen and 6 calls presentScreen. Every other kind, including 1, 2, 5, 7, 8 and values
 * outside 1–8, calls approveScreen. Each case reads the incoming flags only as an Integer and
 * passes k0.d_2.S(changed | 1), so the saved flags with their lowest bit set drive the call.
 */
package app.ciba;

import app.identity.WalletScreens;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

import k0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import Z1.r_2;


/** Recomposition lambda re-entering one screen composable; kind selects which. */
public final class ScreenRecomposeAdapter implements Function2 {
    /**
     * An unlisted kind is not rejected; it falls to approveScreen just like kinds 1, 2, 5, 7 and
     * 8.
     */
    public final int kind;
    public final PassRepo repo;
    public final MainActivity activity;
    public final r_2 navigator;
    public final Function1 onResult;
    /**
     * Flags saved from the first call; every re-entry reuses them as they are and never updates
     * them.
     */
    public final int changed;

    public ScreenRecomposeAdapter(PassRepo repo, MainActivity activity, r_2 navigator, Function1 onResult, int changed, int kind) {
        this.kind = kind;
        this.repo = repo;
        this.activity = activity;
        this.navigator = navigator;
        this.onResult = onResult;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 1: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                // Example: a saved 4 becomes 5 before k0.d_2.S, while a saved 5 stays 5 because
                // its lowest bit is already set.
                int flags = k0.d_2.S(this.changed | 1);
                WalletScreens.approveScreen(this.repo, this.activity, this.navigator, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.S(this.changed | 1);
                WalletScreens.approveScreen(this.repo, this.activity, this.navigator, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.S(this.changed | 1);
                // Kind 3 is the only path to identityScreen.
                WalletScreens.identityScreen(this.repo, this.activity, this.navigator, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.S(this.changed | 1);
                // Kind 4 is the only path to digilockerScreen.
                WalletScreens.digilockerScreen(this.repo, this.activity, this.navigator, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.S(this.changed | 1);
                WalletScreens.approveScreen(this.repo, this.activity, this.navigator, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.S(this.changed | 1);
                // Kind 6 is the only path to presentScreen.
                WalletScreens.presentScreen(this.repo, this.activity, this.navigator, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.S(this.changed | 1);
                WalletScreens.approveScreen(this.repo, this.activity, this.navigator, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.S(this.changed | 1);
                WalletScreens.approveScreen(this.repo, this.activity, this.navigator, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.S(this.changed | 1);
                WalletScreens.approveScreen(this.repo, this.activity, this.navigator, this.onResult, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
