// Stand-in for R8's name of animation-core's Transition.DeferredAnimation: b.getValue() is its data (Kotlin-internal;
// reached by its JVM name), as T.s0_2.
package T;

import androidx.compose.animation.core.Transition;

public final class t0_2 {
    public final Data b;

    public t0_2(Transition.DeferredAnimation animation) {
        b = new Data(animation);
    }

    public static final class Data {
        private final Transition.DeferredAnimation animation;

        Data(Transition.DeferredAnimation animation) {
            this.animation = animation;
        }

        public s0_2 getValue() {
            Transition.DeferredAnimation.DeferredAnimationData data = animation.getData$animation_core_release();
            return data == null ? null : new s0_2(data);
        }
    }
}
