/*
 * Checks and adjusts camera capture settings around flash. The kind constructor sets
 * flashAvailable once from a quirk lookup. The two has* checks return true only when that flag and
 * needFlash are both true and some request in the list uses the torch, or auto or always flash,
 * respectively. withFlashOff is static and does not read the flag: it copies a capture config and
 * appends an option forcing FLASH_MODE_OFF.
 */
package camera;

import B.A_2;
import B.H_2;
import B.a0_2;
import B.d0_2;
import B.z_2;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;
import v.j_2;

public final class FlashHelper {
    /**
     * Records whether the quirk lookup for the chosen kind found an entry; the no-argument
     * constructor leaves it false, so both has* checks then return false.
     */
    public boolean flashAvailable;

    // Kinds 2 and 3 look their entry up in v.j_2, any other kind in G.b_2.
    public FlashHelper(int kind) {
        switch (kind) {
            case 2:
                flashAvailable = j_2.a.j(TorchIsClosedAfterImageCapturingQuirk.class) != null;
                return;
            case 3:
                flashAvailable = j_2.a.j(StillCaptureFlashStopRepeatingQuirk.class) != null;
                return;
            default:
                flashAvailable = G.b_2.a.j(SurfaceOrderQuirk.class) != null;
                return;
        }
    }

    public FlashHelper() {
    }

    /** Copies the config and adds an option that sets the flash mode to off. */
    public static A_2 withFlashOff(A_2 base) {
        z_2 builder = new z_2();
        // The copy keeps base.c, every surface in base.a and the options in base.b, in that order.
        builder.c = base.c;
        for (Iterator iterator = Collections.unmodifiableList(base.a).iterator(); iterator.hasNext();) {
            H_2 surface = (H_2) iterator.next();
            builder.a.add(surface);
        }
        builder.c(base.b);
        a0_2 override = a0_2.b();
        CaptureRequest.Key<Integer> key = CaptureRequest.FLASH_MODE;
        Integer flashModeOff = CaptureRequest.FLASH_MODE_OFF;
        override.g(r.a_2.H(key), flashModeOff);
        // Added after the options from base.b, so the flash-off value is the last option in the
        // built config.
        builder.c(new r.a_2(d0_2.a(override), 25));
        return builder.d();
    }

    public boolean hasTorchRequest(ArrayList requests, boolean needFlash) {
        if (flashAvailable && needFlash) {
            // Stops at the first request whose FLASH_MODE is TORCH; a request with FLASH_MODE
            // unset yields null and is skipped.
            for (CaptureRequest request : (ArrayList<CaptureRequest>) requests) {
                Integer flashMode = request.get(CaptureRequest.FLASH_MODE);
                if (flashMode != null && flashMode.intValue() == CaptureRequest.FLASH_MODE_TORCH) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasAutoFlashRequest(ArrayList requests, boolean needFlash) {
        if (flashAvailable && needFlash) {
            for (CaptureRequest request : (ArrayList<CaptureRequest>) requests) {
                int aeMode = request.get(CaptureRequest.CONTROL_AE_MODE).intValue();
                // Any AE mode other than these two moves on to the next request; the first match
                // returns true.
                if (aeMode != CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                        && aeMode != CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }
}
