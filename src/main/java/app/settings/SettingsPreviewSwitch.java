/*
 * Dispatches a Compose recomposition to one of thirty composable functions, picked by an index
 * fixed at construction. The runtime calls invoke with a Composer and a boxed int. invoke unboxes
 * that int, then calls the selected composable with the same Composer and with flags built from
 * the stored changed value, never from the argument. Indices 0 to 28 each map to one named call,
 * and every other value, including 29, negatives and larger numbers, goes to the default branch.
 * Each branch returns at once, so exactly one composable runs per call.
 */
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
     * Selects the branch in invoke. It is final, so one instance always renders the same
     * composable. Values outside 0 to 28 are not rejected; they render CommentTextPreview.
     */
    public final int previewIndex;
    /**
     * Every invocation reuses this base flag value. Each branch ORs in 1 before passing it to
     * updateChangedFlags, so the lowest bit is set in what the callee receives, whatever this
     * field holds.
     */
    public final int changed;

    /**
     * Parameters arrive as (changed, previewIndex), the reverse of the field order above. Swapping
     * them at a call site picks a different composable instead of failing.
     */
    public SettingsPreviewSwitch(int changed, int previewIndex) {
        this.previewIndex = previewIndex;
        this.changed = changed;
    }

    /**
     * Dispatch is a plain switch on previewIndex, so a new entry needs a new case before default.
     * Renumbering existing cases changes what every caller holding an index will render.
     */
    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        switch (this.previewIndex) {
            case 0:
                // The result is discarded, but unboxing a null changedArg throws NullPointerException
                // before any composable runs.
                changedArg.intValue();
                // Example: with changed = 4 the callee gets updateChangedFlags(4 | 1), which is
                // updateChangedFlags(5). With changed = 5 the argument is also 5, because the low
                // bit is already set.
                SettingsViewKt.SettingsView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 1 and 2 call two more entry points from the same SettingsViewKt as case 0,
            // with the same composer and the same flag computation.
            case 1:
                changedArg.intValue();
                SettingsViewKt.SettingsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                changedArg.intValue();
                SettingsViewKt.SettingsPreviewDarkMode(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 3 to 9 cover the check icon, menu group, menu item and menu view, plus the
            // settings skeleton. Several come in pairs named Preview and DarkMode that share only
            // the flag handling.
            case 3:
                changedArg.intValue();
                CheckIconKt.CheckIconDarkMode(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                changedArg.intValue();
                CheckIconKt.CheckIconPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                changedArg.intValue();
                MenuGroupKt.MenuGroupPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                changedArg.intValue();
                MenuItemKt.MenuItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                changedArg.intValue();
                MenuViewKt.MenuPreviewDarkMode(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                changedArg.intValue();
                MenuViewKt.MenuPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                changedArg.intValue();
                SettingsSkeletonKt.SettingsSkeletonPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 10 to 19 target functions in the experience, language, notification and theme
            // section files, in the same one-call-per-case form.
            case 10:
                changedArg.intValue();
                ExperienceViewKt.ExperienceView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                changedArg.intValue();
                LanguageViewKt.LanguageDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                changedArg.intValue();
                LanguageViewKt.LanguagePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                changedArg.intValue();
                LanguageViewKt.LanguageView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                changedArg.intValue();
                NotificationViewKt.NotificationsView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                changedArg.intValue();
                NotificationItemKt.NotificationItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                changedArg.intValue();
                NotificationItemKt.NotificationItemDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                changedArg.intValue();
                ThemeViewKt.ThemeScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                changedArg.intValue();
                ThemeViewKt.LanguagePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                changedArg.intValue();
                ThemeViewKt.LanguageDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 20 to 22 reach the splash view and its video resources, case 23 reaches the
            // store view, and cases 24 to 28 reach the today view and its feed elements.
            case 20:
                changedArg.intValue();
                SplashViewKt.SplashView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                changedArg.intValue();
                SplashViewKt.SplashPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                changedArg.intValue();
                VideoResourcesKt.VideoResourcesPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                changedArg.intValue();
                StoreViewKt.StoreView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                changedArg.intValue();
                TodayViewKt.TodayView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                changedArg.intValue();
                ChangePlayerItemKt.ChangePlayerItemDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                changedArg.intValue();
                ChangePlayerItemKt.ChangePlayerItemPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                changedArg.intValue();
                CommentFeedKt.CommentDarkPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                changedArg.intValue();
                CommentFeedKt.CommentPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catches index 29 and every out-of-range value, so a bad index renders
            // CommentTextPreview rather than throwing.
            default:
                changedArg.intValue();
                CommentTextKt.CommentTextPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
