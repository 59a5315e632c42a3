// Stand-in for R8's name of animation-core's InfiniteTransition.TransitionAnimationState: the animation it holds.
package T;

import androidx.compose.animation.core.InfiniteTransition;

public final class F_2 {
    final InfiniteTransition.TransitionAnimationState animation;

    public F_2(InfiniteTransition.TransitionAnimationState animation) {
        this.animation = animation;
    }
}
