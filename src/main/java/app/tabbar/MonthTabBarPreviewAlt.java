/*
 * Draws a fixed three-tab month bar (January, February, March) through TabBar, using a stateless
 * function object reached through its shared INSTANCE. It passes the same default CustomTabBarData
 * and index 0 as its siblings. The only difference is that a TabClickSuspendLambdaD is handed in
 * as the handler.
 */
package app.tabbar;

import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.TabBarKt;
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData;
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem;
import com.lorneza.sdk.core.shared.model.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;

public final class MonthTabBarPreviewAlt implements Function2<Composer, Integer, Unit> {
    public static final MonthTabBarPreviewAlt INSTANCE = new MonthTabBarPreviewAlt();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer i) {
        // TabBar is skipped only if the masked flags equal 2 and the composer allows skipping. Any
        // other flag value, or a composer that cannot skip, forces the bar to be built again.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            TabBarKt.TabBar(null, ExtensionsKt.persistentListOf(new TabItem.CalendarMonthTabItem.Name(new UiText.StringValue("January"), 0, 0), new TabItem.CalendarMonthTabItem.Name(new UiText.StringValue("February"), 0, 0), new TabItem.CalendarMonthTabItem.Name(new UiText.StringValue("March"), 0, 0)), new CustomTabBarData(null, false, 0.0F, 0.0F, 15, null), 0, false, new TabClickSuspendLambdaD(3, null), composer, 265280, 17);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
