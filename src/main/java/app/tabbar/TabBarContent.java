/*
 * Holds everything TabBarItems needs: the tabs, shape, bar data, selected index, enabled flag and
 * a per-tab content lambda. It hands them over when Compose invokes it as a two-argument function.
 * invoke unboxes the flags and delegates to render, which either skips or calls TabBarItems with
 * the captured values, so the object acts as a ready-made content slot.
 */
package app.tabbar;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.TabBarKt;
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData;
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

public final class TabBarContent implements Function2<Composer, Integer, Unit> {

    // Selects the branch in render/invoke; both variants behave the same.
    public final int variant;
    public final ImmutableList<? extends TabItem> $tabs;
    public final boolean enabled;
    /**
     * Called by TabBarItems for each tab to draw that tab's inner content.
     */
    public final Function3<? super TabItem, ? super Composer, ? super Integer, Unit> $content;
    public final RoundedCornerShape $shape;
    public final CustomTabBarData $tabBarData;
    /**
     * Passed unchanged as the selected position; this class does no range check against $tabs.
     */
    public final int $selectedIndex;

    /**
     * Arguments arrive in a different order from the fields: index is stored as $selectedIndex,
     * and function3 is stored as $content.
     */
    public TabBarContent(ImmutableList<? extends TabItem> immutableList, RoundedCornerShape roundedCornerShape, CustomTabBarData customTabBarData, int index, boolean enabled, Function3<? super TabItem, ? super Composer, ? super Integer, Unit> function3, int variant) {
        this.variant = variant;
        this.$tabs = immutableList;
        this.$shape = roundedCornerShape;
        this.$tabBarData = customTabBarData;
        this.$selectedIndex = index;
        this.enabled = enabled;
        this.$content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (variant) {
            case 0:
                // Unboxing num throws a NullPointerException if Compose passes a null Integer.
                render(composer, num.intValue());
                return Unit.INSTANCE;
            default:
                render(composer, num.intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int i) {
        switch (variant) {
            case 0:
                // Skips only when the masked flags equal 2 and the composer can skip. Otherwise
                // every captured value is passed through again.
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TabBarKt.TabBarItems(null, this.$tabs, this.$shape, this.$tabBarData, this.$selectedIndex, this.enabled, this.$content, composer, 2097152, 1);
                }
                return;
            default:
                if ((i & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TabBarKt.TabBarItems(null, this.$tabs, this.$shape, this.$tabBarData, this.$selectedIndex, this.enabled, this.$content, composer, 2097152, 1);
                }
                return;
        }
    }
}
