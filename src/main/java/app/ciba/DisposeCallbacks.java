/*
 * Undoes one registration, chosen by kind, using the target and arg fixed at construction. It can
 * restore a window's status bar colour, remove an observer or child from its owner, or unregister
 * component callbacks from the application context. It can also release one use of an insets
 * holder, remove a lifecycle observer from a back-stack entry, or hand every entry of a list state
 * to arg's b().b(). Target and arg must have the types the chosen case casts to.
 */
package app.ciba;

import T.B0_2;
import T.s0_2;
import T.t0_2;
import T.w0_2;

import android.content.Context;
import android.view.View;
import android.view.Window;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import k0.I_2;
import androidx.compose.runtime.State;

public final class DisposeCallbacks implements I_2 {
  public final int kind;
  public final Object target;
  public final Object arg;

  public DisposeCallbacks(int kind, Object target, Object arg) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
  }

  @Override
  public final void a() {
      Object arg = this.arg;
      Object target = this.target;
      switch (this.kind) {
          case 0:
              Window window = (Window)target;

              // A null window and a null colour both leave the status bar as it is.
              if (window != null) {
                  Integer color = (Integer)arg;

                  if (color != null) {
                      window.setStatusBarColor(color.intValue());
                  }
              }

              return;
          case 1:
              T.K_2 owner = (T.K_2) target;

              owner.a.o((T.F_2)arg);

              return;
          case 2:
              B0_2 parent = (B0_2) target;

              parent.j.remove((B0_2)arg);

              return;
          case 3:
              B0_2 container = (B0_2) target;

              t0_2 entry = (t0_2)arg;

              container.getClass();

              // The child is removed only when the entry's current value and that value's c field
              // are both non-null.
              s0_2 current = (s0_2)entry.b.getValue();

              if (current != null) {
                  w0_2 child = current.c;

                  if (child != null) {
                      container.i.remove(child);
                  }
              }

              return;
          case 4:
              Context appContext = (Context)target;

              // Unregisters from the application context rather than from target itself, so the
              // callbacks must have been registered on that same context.
              appContext.getApplicationContext().unregisterComponentCallbacks((V0.V_2)arg);

              return;
          case 5:
              Context context = (Context)target;

              context.getApplicationContext().unregisterComponentCallbacks((V0.W_2)arg);

              return;
          case 6:
              X.X_2 insets = (X.X_2)target;

              // Counts down the users of insets; only the release that brings the count to 0
              // clears both F1 settings on the view and removes the attach listener. Example: s =
              // 2 drops to 1 and nothing else happens, and a second call takes it to 0 and tears
              // down.
              int users = insets.s - 1;

              insets.s = users;

              if (users == 0) {
                  WeakHashMap viewMap = F1.M_2.a;

                  View view = (View)arg;

                  F1.C_2.u(view, null);

                  F1.M_2.j(view, null);

                  view.removeOnAttachStateChangeListener(insets.t);
              }

              return;
          case 7:
              Z1.i backStackEntry = (Z1.i)target;

              backStackEntry.U.f((androidx.lifecycle.LifecycleObserver)arg);

              return;
          default:
              State entriesState = (State)target;

              // The list is read once, when dispose runs, and each entry in it at that moment is
              // passed on in order.
              Iterator<Z1.i> entries = ((List<Z1.i>) entriesState.getValue()).iterator();

              while (entries.hasNext()) {
                  Z1.i navEntry = entries.next();

                  ((a2.i)arg).b().b(navEntry);
              }

              return;
      }
  }
}
