// Stand-in for R8's name of animation-core's Transition.TransitionAnimationState: the animation it holds.
package T;

import androidx.compose.animation.core.Transition;

public final class w0_2 {
    final Transition.TransitionAnimationState animation;

    public w0_2(Transition.TransitionAnimationState animation) {
        this.animation = animation;
    }
}
