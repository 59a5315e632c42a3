/*
 * Draws the text of one confirm dialog per instance. The three shared constants pick the unbind
 * explanation, the export title or the delete question by kind. Each invoke passes that string to
 * i1_2.b together with the composer argument. The text is skipped, and composer.S() is called
 * instead, only when the low two bits of the change flags equal 2 and composer.D() returns true.
 */
package app.ciba;

import h0.i1_2;

import k0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/** Text content lambdas for the confirm dialogs. */
public final class ConfirmDialogAction implements Function2 {
    /**
     * Chooses the string: 0 gives the unbind text, 1 the export title, and any other value, 2
     * included, the delete question.
     */
    public final int kind;
    public ConfirmDialogAction(int kind) {
        this.kind = kind;
    }

    public static final ConfirmDialogAction unbindConfirm = new ConfirmDialogAction(0);
    public static final ConfirmDialogAction exportConfirm = new ConfirmDialogAction(1);
    public static final ConfirmDialogAction deleteConfirm = new ConfirmDialogAction(2);

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                q_2 composer = (q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Example: changed 6 gives 6 & 3 = 2, so drawing depends on composer.D(); changed
                // 7 gives 3, which is not 2, so the text is always drawn.
                if ((changed & 3) != 2 || !composer.D()) {
                    i1_2.b("This erases the verified identity record idpass holds for you and unbinds this device. You'll need to verify with DigiLocker again to use idpass. This cannot be undone.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.S();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                q_2 composer = (q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.D()) {
                    i1_2.b("Your idpass data", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.S();
                }

                return Unit.INSTANCE;
            }
            default: {
                q_2 composer = (q_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.D()) {
                    i1_2.b("Delete your idpass identity?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.S();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
