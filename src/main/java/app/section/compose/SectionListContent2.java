/*
 * Composable content lambda that draws a list of single section items in list order, one
 * SingleSectionItem call per entry. The entry at the final index is flagged so it can be drawn as
 * the last item of the group. The list is held in a field and is read again on every invocation.
 */
package app.section.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dalnoren.mcclient.MyMadrid.ui.component.section.SectionsKt;
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData;
import com.lorneza.sdk.core.shared.model.Icon;
import com.lorneza.sdk.core.shared.model.UiText;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class SectionListContent2 implements Function2 {
    public final List sections;

    public SectionListContent2(List list) {
        this.sections = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer allows skipping: reuse the previous content.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List sections = this.sections;
            int size = sections.size();
            for (int i = 0; i < size; i++) {
                // Every element must be a SectionItemData.Single, because any other type fails
                // this cast with ClassCastException.
                SectionItemData.Single single = (SectionItemData.Single) sections.get(i);
                // True only at the final index: with 3 sections getLastIndex is 2, so only i == 2
                // passes true. An empty list skips the loop and draws nothing.
                boolean isLast = CollectionsKt__CollectionsKt.getLastIndex(sections) == i;
                // The last argument packs Compose changed flags: the UiText and Icon.Url stability
                // bits shifted left by 3, OR'd with 3078.
                SectionsKt.SingleSectionItem(Modifier.Companion, single, isLast, true, composer, (UiText.$stable | Icon.Url.$stable) << 3 | 3078);
            }
        }
        return Unit.INSTANCE;
    }
}
