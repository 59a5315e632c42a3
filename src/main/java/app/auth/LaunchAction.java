/*
 * Zero-argument action with two variants. Variant 0 treats `target` as the activity and `payload`
 * as the unlocked state, and starts authentication that sets the state true on success. Any other
 * variant treats `target` as the navigation host and `payload` as a Tab, and navigates to that
 * tab's route.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.navigation.NavigationHost;

import com.bratanex.wallet.MainActivity;

import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int variant;
    public final Object payload;
    public final Object target;

    /**
     * The constructor takes the target before the payload, which is the opposite of the field
     * declaration order.
     */
    public LaunchAction(int variant, Object target, Object payload) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BooleanStateSetter booleanStateSetter = new BooleanStateSetter((MutableState) this.payload, 0);
                ((MainActivity) this.target).authenticate(booleanStateSetter);
                return Unit.INSTANCE;
            default:
                String route = ((Tab) this.payload).route;
                NavigationHost navigation = (NavigationHost) this.target;
                // NavigateLambda variant 2 supplies the navigation options for tab switches.
                navigation.navigate(route, new NavigateLambda(navigation, 2));
                return Unit.INSTANCE;
        }
    }
}
