// Stands for an R8 outline of Updater.set(Int, block): remember the key hash and apply it to the node.
package B;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    public static void x(int hash, Composer composer, int value, Function2 block) {
        Composer real = k0.q_2.unwrap(composer);
        real.updateRememberedValue(Integer.valueOf(hash));
        real.apply(Integer.valueOf(value), block);
    }
}
