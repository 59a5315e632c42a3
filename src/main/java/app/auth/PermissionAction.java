/*
 * Zero-argument action whose captured object depends on the variant. Variants 0 and 1 navigate the
 * host to the "approve" and "present" routes. Variant 2 navigates up. Every other variant launches
 * an ActivityResultLauncher with the camera permission name. AppContent assigns variants 0 and 1
 * as the activity's callbacks, and ScaffoldContent uses variant 2 for the back button.
 */
package app.auth;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.navigation.NavigationHost;

public final class PermissionAction implements Function0 {
    public final int variant;
    /**
     * Holds a NavigationHost for variants 0 to 2 and an ActivityResultLauncher for any other
     * variant; the name does not reflect either.
     */
    public final Object viewModel;

    public PermissionAction(Object target, int variant) {
        this.variant = variant;
        this.viewModel = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NavigationHost approveNavigation = (NavigationHost) this.viewModel;
                approveNavigation.navigate("approve", new NavigateLambda(approveNavigation, 1));
                return Unit.INSTANCE;
            case 1:
                NavigationHost presentNavigation = (NavigationHost) this.viewModel;
                presentNavigation.navigate("present", new NavigateLambda(presentNavigation, 0));
                return Unit.INSTANCE;
            case 2:
                ((NavigationHost) this.viewModel).navigateUp();
                return Unit.INSTANCE;
            default:
                ((ActivityResultLauncher) this.viewModel).launch("android.permission.CAMERA");
                return Unit.INSTANCE;
        }
    }
}
