/*
 * Runs one cleanup step, chosen by kind, on the target fixed at construction whenever a() is
 * called. The steps are: shutting down an executor, calling i() and then a.C() on a B0_2, invoking
 * a stored function, calling b() on a launcher, cancelling every registered Cancellable, or
 * dismissing a dialog and dropping its layout's disposer. The creator must pass a target of the
 * type that kind casts to, or a ClassCastException follows.
 */
package app.ciba;

import T.B0_2;

import V0.m1_2;

import k0.I_2;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class DisposeAction implements I_2 {
    public final int kind;
    public final Object target;

    public DisposeAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                ExecutorService executor = (ExecutorService)this.target;

                // shutdown() lets tasks already submitted finish but accepts no new ones.
                executor.shutdown();

                return;
            case 1:
                B0_2 controller = (B0_2)this.target;

                controller.i();

                controller.a.C();

                return;
            case 2:
                V0.n0_2 effect = (V0.n0_2)this.target;

                effect.a.invoke();

                return;
            case 3:
                c.a_2 holder = (c.a_2) this.target;

                O2.R6 launcher = holder.a;
                // A holder whose launcher was never set fails with IllegalStateException instead
                // of passing silently.
                if (launcher != null) {
                    launcher.b();
                } else {
                    throw new IllegalStateException("Launcher has not been initialized".toString());
                }

                return;
            case 4:
                c.m_2 dispatcher = (c.m_2)this.target;

                // Iterating a CopyOnWriteArrayList walks a snapshot, so changes made to the list
                // during cancel() do not throw here.
                for (androidx.activity.Cancellable cancellable : (CopyOnWriteArrayList<androidx.activity.Cancellable>) dispatcher.b) {
                    cancellable.cancel();
                }

                return;
            default:
                r1.k_2 dialog = (r1.k_2)this.target;
                dialog.dismiss();
                r1.i layout = dialog.T;
                m1_2 disposer = layout.P;
                if (disposer != null) {
                    disposer.a();
                }

                // Cleared after use so a later dispose does not run the same disposer twice.
                layout.P = null;

                layout.requestLayout();

                return;
        }
    }
}
