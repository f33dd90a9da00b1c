/*
 * Holds one composable call as an object, so a Composer can later run it with a saved modifier,
 * changed mask and defaults mask. The object is built once with an index, and each invoke reads
 * that index to choose which screen element or skeleton placeholder to draw. All the drawn
 * composables receive the same stored modifier and masks. No state changes between calls, so
 * invoking the object again redraws the same element with the same inputs.
 */
package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonTabBar
import com.dalnoren.mcclient.MyMadrid.ui.view.maintenance.LockView
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.list.CalendarMatchCardPlaceholder
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton.CalendarMatchesSkeleton
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton.MatchScheduleSkeleton
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.component.skeleton.MonthGridSkeleton
import com.dalnoren.mcclient.MyMadrid.ui.view.news.NewsView
import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.showImageBackground
import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.showImagePlaceholder
import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.skeleton.NewsSkeleton
import com.dalnoren.mcclient.MyMadrid.ui.view.news.component.skeleton.NewsSkeletonCell
import com.dalnoren.mcclient.MyMadrid.ui.view.onboarding.component.OnboardingImage
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.skeleton.RMTVSkeleton
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.component.skeleton.SettingsSkeleton

/**
 * The object holds its inputs without checking them. changed and defaults are the Compose bit
 * masks that are passed to the chosen composable, and composablyIndex fixes the branch that every
 * invoke takes.
 */
class ComposableContentLambda(
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
    val composablyIndex: Int ) : (Composer, Int) -> Unit {

    /**
     * The int argument is not read. Only the stored fields reach the composable, so the caller's
     * own flags have no effect on what is drawn.
     */
    override fun invoke(composer: Composer, int: Int) {
        // Indexes 0 to 12 each pick one composable. Any other value, such as 13, 99 or -1, falls
        // to the else branch and draws SettingsSkeleton. For example, an index of 5 draws
        // MonthGridSkeleton.
        when(composablyIndex) {
            // Every branch except 11 sets the lowest bit of changed before passing it through
            // updateChangedFlags, and passes defaults unchanged. The Compose runtime reads that
            // lowest bit as a forced recomposition. For example, a changed value of 4 is passed on
            // as 5.
            0 -> SkeletonTabBar(
                modifier = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )

            1-> LockView(
                modifier = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )

            2-> CalendarMatchCardPlaceholder(
                modifier = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )

            3->  CalendarMatchesSkeleton(
                modifier = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            4 ->MatchScheduleSkeleton(
                modifier = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            5 ->MonthGridSkeleton(
                modifier = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            // NewsView takes the modifier as a positional argument here, but the argument order is
            // the same as in the other branches.
            6->NewsView( modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults)
            7 ->showImageBackground(
                modifier = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            8 ->showImagePlaceholder( modifier = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults)
            9 ->NewsSkeletonCell( modifier  = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults)
            10-> NewsSkeleton(modifier  = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults)
            // Here the first int is passed on as an argument and the second one holds the changed flags
            11->
                OnboardingImage(modifier,changed,composer,updateChangedFlags(defaults or 1))
            // Index 12 draws RMTVSkeleton with the same modifier and the same flag handling as
            // indexes 0 to 10.
            12 ->RMTVSkeleton(modifier = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults)

            else->SettingsSkeleton( modifier  = modifier,
                composer,
                updateChangedFlags(changed or 1),
                defaults)
        }
    }
}
