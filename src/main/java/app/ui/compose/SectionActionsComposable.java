/*
 * Compose lambda, kept as one shared instance, that shows a section action row with a text action
 * followed by a button action built from InitialStateProvider variants 1 and 2.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

import app.scroll.InitialStateProvider;

import com.dalnoren.mcclient.MyMadrid.ui.component.section.component.item.SectionItemActionKt;
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionAction;
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionActionStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;

public final class SectionActionsComposable implements Function2<Composer, Integer, Unit>
{
    public final static SectionActionsComposable instance;

    @Override
    public Unit invoke(final Composer composer, final Integer n) {
        // Skip recomposition when nothing changed and the composer allows it
        if ((n & 0xb) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // The text action gets InitialStateProvider(1) and the button gets
            // InitialStateProvider(2), each with an int id and true; the remaining parameters are
            // null or 0, and the call ends with the flags 0 and 29.
            SectionItemActionKt.SectionItemAction(null, ExtensionsKt.persistentListOf(new SectionAction[] { new SectionAction(SectionActionStyle.TEXT, 2131951720, true, (Function0) new InitialStateProvider(1)), new SectionAction(SectionActionStyle.BUTTON, 2131951719, true, (Function0) new InitialStateProvider(2)) }), null, null, 0, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }

    static {
        instance = new SectionActionsComposable();
    }
}
