// Stand-in for R8's name of animation-core's InfiniteTransition: a.o(animation) is removeAnimation(animation)
// (Kotlin-internal; reached by its JVM name).
package T;

import androidx.compose.animation.core.InfiniteTransition;

public final class K_2 {
    public final Animations a = new Animations();
    private final InfiniteTransition transition;

    public K_2(InfiniteTransition transition) {
        this.transition = transition;
    }

    public final class Animations {
        public void o(F_2 animation) {
            transition.removeAnimation$animation_core_release(animation.animation);
        }
    }
}
