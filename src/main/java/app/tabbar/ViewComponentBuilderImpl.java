/*
 * Composable content for one tab label. It picks the text colour and typography by the runtime
 * type of the captured TabItem and draws the label as a single ellipsised line. Month names and
 * the fallback case take their colour from the textColor state, year items use the theme's medium
 * colour, and basket items use the basketTextColor state with bold typography.
 */
package app.tabbar;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.TabBarKt;
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem;
import com.lorneza.sdk.core.shared.model.UiText;
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewComponentBuilderImpl implements Function2<Composer, Integer, Unit> {
    public final TabItem $tabItem;
    public final State<Color> $textColor;
    public final State<Color> $basketTextColor;

    public ViewComponentBuilderImpl(TabItem tabItem, State<Color> state, State<Color> state2) {
        this.$tabItem = tabItem;
        this.$textColor = state;
        this.$basketTextColor = state2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // All the type checks below run only when recomposition cannot be skipped.
        if ((num.intValue() & 11) != 2 || !composer.getSkipping()) {
            // The checks run in order, so a Name item is handled here before the Year check is
            // reached. Each branch gets its own replaceable group key, so switching item type
            // swaps the group instead of reusing it.
            if (this.$tabItem instanceof TabItem.CalendarMonthTabItem.Name) {
                composer.startReplaceableGroup(670933206);
                // The label is resolved through UiText.asString with the composer. It is truncated
                // with an ellipsis on one line, since softWrap is false and maxLines is 1.
                TextKt.Text__4IGK_g(((TabItem.CalendarMonthTabItem.Name) this.$tabItem).getUiText().asString(composer, UiText.$stable), null, TabBarKt.access$Tabs$lambda$4$lambda$1(this.$textColor), 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, CibelesTheme.INSTANCE.getTypography(composer, CibelesTheme.$stable).getTextXSmall(), composer, 0, 3120, 55290);
                composer.endReplaceableGroup();
            } else if (this.$tabItem instanceof TabItem.CalendarMonthTabItem.Year) {
                composer.startReplaceableGroup(671419751);
                // Year labels ignore both State colours and always use the theme's medium colour.
                TextKt.Text__4IGK_g(((TabItem.CalendarMonthTabItem.Year) this.$tabItem).getUiText().asString(composer, UiText.$stable), null, CibelesTheme.INSTANCE.getColors(composer, CibelesTheme.$stable).getMedium_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, CibelesTheme.INSTANCE.getTypography(composer, CibelesTheme.$stable).getTextXSmall(), composer, 0, 3120, 55290);
                composer.endReplaceableGroup();
            } else if (this.$tabItem instanceof TabItem.BasketTabItem) {
                composer.startReplaceableGroup(671847210);
                // The only branch that reads $basketTextColor and uses the bold typography.
                TextKt.Text__4IGK_g(((TabItem.BasketTabItem) this.$tabItem).getUiText().asString(composer, UiText.$stable), null, TabBarKt.access$Tabs$lambda$4$lambda$2(this.$basketTextColor), 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, CibelesTheme.INSTANCE.getTypography(composer, CibelesTheme.$stable).getBoldXSmall(), composer, 0, 3120, 55290);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(672251760);
                TextKt.Text__4IGK_g(this.$tabItem.getUiText().asString(composer, UiText.$stable), null, TabBarKt.access$Tabs$lambda$4$lambda$1(this.$textColor), 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Companion.getEllipsis_gIe3tQ8(), false, 1, 0, null, CibelesTheme.INSTANCE.getTypography(composer, CibelesTheme.$stable).getTextXSmall(), composer, 0, 3120, 55290);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
