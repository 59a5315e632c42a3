// Stand-in for R8's name of animation-core's Transition, as DisposeAction and DisposeCallbacks use it (its members
// there are Kotlin-internal; reached by their JVM names): i() is onTransitionEnd(), a.C() the transition state's
// transitionRemoved(), j.remove(child) removeTransition(child), i.remove(animation) removeAnimation(animation).
package T;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionState;

public final class B0_2 {
    final Transition transition;
    public final State a;
    public final Transitions j = new Transitions();
    public final Animations i = new Animations();

    public B0_2(TransitionState<?> state, B0_2 parent, String label) {
        transition = new Transition(state, parent == null ? null : parent.transition, label);
        a = new State(state);
    }

    public void i() {
        transition.onTransitionEnd$animation_core_release();
    }

    public static final class State {
        private final TransitionState<?> state;

        State(TransitionState<?> state) {
            this.state = state;
        }

        public void C() {
            state.transitionRemoved$animation_core_release();
        }
    }

    public final class Transitions {
        public boolean remove(B0_2 child) {
            return transition.removeTransition$animation_core_release(child.transition);
        }
    }

    public final class Animations {
        public void remove(w0_2 animation) {
            transition.removeAnimation$animation_core_release(animation.animation);
        }
    }
}
