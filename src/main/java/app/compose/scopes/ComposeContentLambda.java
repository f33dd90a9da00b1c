/*
 * Renders one of five composable contents, chosen by an integer kind fixed at construction, using
 * one captured argument as that content's input. invoke unboxes the changed-flags argument and
 * passes it to renderContent. Each branch first runs the usual Compose skip check, so nothing is
 * emitted when the inputs are unchanged and the composer allows skipping.
 */
package app.compose.scopes;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;

import app.ui.config.AppViewContent;

import com.dalnoren.mcclient.MyMadrid.ui.component.tab.component.CustomTabDividerKt;
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData;
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabBarStyle;
import com.lorneza.sdk.auth.ui.view.component.AuthAccessViewKt;
import com.lorneza.sdk.core.ui.component.button.BackButtonKt;
import com.lorneza.sdk.core.ui.theme.ThemeKt;
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch: 0 is the back button, 1 is the tab divider, 2 is the themed app content,
     * 3 is the auth access root, and any other value is the icon.
     */
    public final int kind;
    /**
     * Cast according to kind: a Function0 for 0, CustomTabBarData for 1, MutableState for 2,
     * Function1 for 3 and Painter otherwise. A mismatched pair only fails with ClassCastException
     * when the content is rendered.
     */
    public final Object arg;

    public ComposeContentLambda(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    public final void renderContent(Composer composer, int i) {
        int i2 = this.kind;
        Object obj = this.arg;
        switch (i2) {
            case 0:
                // The content is skipped only when the masked flags equal 2 and the composer
                // reports skipping. For example, i = 2 gives 2 & 11 = 2, so a skipping composer
                // jumps to the group end, while i = 0 gives 0 and always renders.
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    BackButtonKt.BackButton(null, null, 0, (Function0) obj, composer, 0, 7);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 1:
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    CustomTabBarData customTabBarData = (CustomTabBarData) obj;
                    // Only the UNDERLINE style draws a divider, using the bar's content padding;
                    // other styles emit nothing, although the branch was not skipped.
                    if (customTabBarData.getTabBarStyle() == TabBarStyle.UNDERLINE) {
                        CustomTabDividerKt.CustomTabDivider_8Feqmps(customTabBarData.getContentPadding_D9Ej5fM(), composer, 0);
                        return;
                    }
                    return;
                }
                composer.skipToGroupEnd();
                return;
            case 2:
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    // Wraps AppViewContent, built over the captured state, in a composable lambda
                    // with a fixed key and passes it to AppTheme as its content.
                    ThemeKt.AppTheme(null, (Function2) ComposableLambdaKt.composableLambda(composer, -1857638803, true, new AppViewContent((MutableState) obj)), composer, 48, 1);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            case 3:
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    AuthAccessViewKt.AuthAccessViewContentRoot((Function1) obj, null, composer, 0, 2);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
            default:
                if ((i & 11) != 2 || !composer.getSkipping()) {
                    // Any kind outside 0 to 3 reaches this branch and draws the painter tinted
                    // with the theme's label colour.
                    IconKt.Icon_ww6aTOc_3((Painter) obj, "Remove text icon", null, CibelesTheme.INSTANCE.getColors(composer, 6).getLabel_0d7_KjU(), composer, 56, 4);
                    return;
                } else {
                    composer.skipToGroupEnd();
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument arrives boxed and is unboxed as a Number before renderContent runs.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
