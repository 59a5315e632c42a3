// Stand-in for R8's name of animation-core's DeferredAnimation.DeferredAnimationData: c is its animation, as T.w0_2.
package T;

import androidx.compose.animation.core.Transition;

public final class s0_2 {
    public final w0_2 c;

    public s0_2(Transition.DeferredAnimation.DeferredAnimationData data) {
        c = data.getAnimation() == null ? null : new w0_2(data.getAnimation());
    }
}
