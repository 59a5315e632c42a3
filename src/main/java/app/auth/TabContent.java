/*
 * Composable slots that draw one Tab, chosen by `variant`. Variant 0 draws the tab's icon and uses
 * its label as the content description. Any other variant draws the label as text with default
 * styling.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.runtime.Composer;

import app.material.Icons;
import app.material.MaterialText;

public final class TabContent implements Function2 {
    public final int variant;
    public final Tab item;

    public TabContent(Tab tab, int variant) {
        this.variant = variant;
        this.item = tab;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label doubles as the icon's accessibility description.
                    Icons.icon(this.item.icon, this.item.label, null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Every styling argument is left at its default, so only the label text varies
                    // between tabs.
                    MaterialText.text(this.item.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
