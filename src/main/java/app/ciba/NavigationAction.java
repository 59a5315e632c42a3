/*
 * Performs one navigation step per kind when invoked. Kinds 0 and 1, and every kind outside 0–11,
 * go to the "digilocker" route, while kinds 2 to 5 call navigator.n(). Kind 6 clears
 * AuthState.userId and goes to "identity", and kinds 7 to 9 use WalletScreens.navigate. Kind 10
 * goes to "identity" without clearing, and kind 11 goes to "requests".
 */
package app.ciba;

import app.identity.WalletScreens;
import app.auth.AuthState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import Z1.r_2;

/** Zero-arg navigation lambdas; kind selects the destination. */
public final class NavigationAction implements Function0 {
  public final int kind;
  public final r_2 navigator;
  public NavigationAction(r_2 nav, int kind) { this.kind = kind; this.navigator = nav; }

  @Override public final Object invoke() {
          switch (kind) {
            case 0:
              // Every route call through r_2.m passes a null second argument and 6.
              r_2.m(navigator, "digilocker", null, 6);

              return Unit.INSTANCE;
            case 1:
              r_2.m(navigator, "digilocker", null, 6);

              return Unit.INSTANCE;
            case 2:
              navigator.n();

              return Unit.INSTANCE;
            case 3:
              navigator.n();

              return Unit.INSTANCE;
            case 4:
              navigator.n();

              return Unit.INSTANCE;
            case 5:
              navigator.n();

              return Unit.INSTANCE;
            case 6:
                          // Kind 6 differs from kind 10 only in this reset; both pass
                          // IdentityNavOptions, with 0 and 1 respectively.
                          AuthState.userId.setValue(null);

                          navigator.l("identity", new IdentityNavOptions(navigator, 0));

              return Unit.INSTANCE;
            case 7:
              WalletScreens.navigate(navigator);

              return Unit.INSTANCE;
            case 8:
              WalletScreens.navigate(navigator);

              return Unit.INSTANCE;
            case 9:
              WalletScreens.navigate(navigator);

              return Unit.INSTANCE;
            case 10:
                          navigator.l("identity", new IdentityNavOptions(navigator, 1));

              return Unit.INSTANCE;
            case 11:
              r_2.m(navigator, "requests", null, 6);

              return Unit.INSTANCE;
            default:
              r_2.m(navigator, "digilocker", null, 6);

              return Unit.INSTANCE;
          }
  }
}
