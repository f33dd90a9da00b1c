package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.dalnoren.mcclient.MyMadrid.ui.view.settings.SettingsViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.CheckIconKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuGroupKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuItemKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.menu.MenuViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.skeleton.SettingsSkeletonKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.language.LanguageViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.NotificationViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.component.NotificationItemKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.theme.ThemeViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.SplashViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.splash.component.VideoResourcesKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.store.StoreViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.TodayViewKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.ChangePlayerItemKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.CommentFeedKt;
import com.dalnoren.mcclient.MyMadrid.ui.view.today.component.feedElements.CommentTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes one of several composables, chosen by index
public final class SettingsPreviewSwitch implements Function2<Composer, Integer, Unit> {
    /**
     * Picks the target composable. Values 0 to 28 map to the cases below; any other value,
     * including a negative one, falls through to CommentTextPreview.
     */
    public final int previewIndex;
    public final int changed;

    /**
     * The parameter order is (changed, previewIndex), which is the reverse of the field order.
     * Swapping the two arguments silently renders a different composable.
     */
    public SettingsPreviewSwitch(int changed, int previewIndex) {
        this.previewIndex = previewIndex;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // Every branch forwards the stored changed flags with bit 0 forced on, passed through
        // updateChangedFlags. The incoming integer only gets unboxed.
        switch (this.previewIndex) {
            case 0:
                // The result is discarded, but unboxing a null num throws NullPointerException
                // before any composable runs.
                num.intValue();
                SettingsViewKt.SettingsView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                SettingsViewKt.SettingsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                SettingsViewKt.SettingsPreviewDarkMode(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                CheckIconKt.CheckIconDarkMode(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                CheckIconKt.CheckIconPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                MenuGroupKt.MenuGroupPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                MenuItemKt.MenuItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                MenuViewKt.MenuPreviewDarkMode(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                MenuViewKt.MenuPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                SettingsSkeletonKt.SettingsSkeletonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                // Indices are positional, so every creator of this class must use the number that
                // matches the intended case.
                ExperienceViewKt.ExperienceView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                LanguageViewKt.LanguageDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                LanguageViewKt.LanguagePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                LanguageViewKt.LanguageView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                num.intValue();
                NotificationViewKt.NotificationsView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                num.intValue();
                NotificationItemKt.NotificationItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                num.intValue();
                NotificationItemKt.NotificationItemDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                num.intValue();
                ThemeViewKt.ThemeScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                num.intValue();
                // Cases 18 and 19 call the LanguagePreview and LanguageDarkPreview defined in
                // ThemeViewKt. The same names in cases 11 and 12 refer to LanguageViewKt.
                ThemeViewKt.LanguagePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                num.intValue();
                ThemeViewKt.LanguageDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                num.intValue();
                SplashViewKt.SplashView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                num.intValue();
                SplashViewKt.SplashPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                num.intValue();
                VideoResourcesKt.VideoResourcesPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                num.intValue();
                StoreViewKt.StoreView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                num.intValue();
                TodayViewKt.TodayView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                num.intValue();
                ChangePlayerItemKt.ChangePlayerItemDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                num.intValue();
                ChangePlayerItemKt.ChangePlayerItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                num.intValue();
                CommentFeedKt.CommentDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                num.intValue();
                CommentFeedKt.CommentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catches every index above 28 and every negative index, not just 29.
            default:
                num.intValue();
                CommentTextKt.CommentTextPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
