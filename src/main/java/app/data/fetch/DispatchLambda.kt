/*
 * Bundles three unrelated callbacks behind one Function2, choosing one per call from tertiary and
 * casting captured values and arguments to what that branch expects, so a mismatched pairing
 * throws ClassCastException when invoked.
 */
package app.data.fetch

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.repository.AccountDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.Request
import com.dalnoren.mcclient.MyMadrid.data.store.account.auth.AuthAccountLocalDataStore
import com.dalnoren.mcclient.MyMadrid.shared.extension.toGender
import com.dalnoren.mcclient.MyMadrid.shared.model.Sport
import com.dalnoren.mcclient.MyMadrid.shared.model.Squad
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SelectionType
import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.matchSchedule.calendar.model.filter.CalendarFilterHandler
import com.lorneza.sdk.core.shared.model.UiText

/**
 * Two-argument lambda whose behaviour is selected by [tertiary]:
 * 0 saves an auth account, 1 maps teams to filter section items,
 * anything else measures a subcomposed layout.
 *
 * @param primary first captured value
 * @param secondary second captured value
 * @param tertiary selects the behaviour
 */
class DispatchLambda(
  val primary: Any?,
  val secondary: Any?,
  val tertiary: Int,
) : Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (tertiary) {
      // Save branch: only p2 is read, as the entity to store; p1 is ignored, and the request's
      // clearBeforeSave flag is forwarded to the local store.
      0 -> {
        val repository = this.primary as AccountDataRepository
        val request = this.secondary as Request<*>
        val entity = p2 as AuthAccountEntity?
        if (entity != null) {
          (repository.authDataStoreFactory.retrieveLocalDataStore() as AuthAccountLocalDataStore)
            .save(null, request.clearBeforeSave, listOf(entity))
        } else {
          // A null entity skips the save and the lambda returns null.
          null
        }
      }
      1 -> {
        val sport = this.primary as Sport
        val handler: BaseFilterHandler = this.secondary as CalendarFilterHandler
        @Suppress("UNCHECKED_CAST") val teams = p1 as List<Squad>
        val parentSectionId = p2 as SectionId
        teams.map { squad ->
          val id = SectionId.Squad(sport, squad.toGender(), squad)
          // Selection state comes from the handler's saved filter prefs keyed by id.value; a squad
          // with no entry starts unselected, and a stored non-Boolean value would fail the cast.
          val selected = handler.filterDataPrefs.getOrDefault(id.value, false) as Boolean
          SectionItemData.Single(
            id,
            parentSectionId,
            UiText.StringResource(squad.teamNameRes),
            true,
            selected,
            SelectionType.SWITCH,
            null,
            false,
            false,
            com.adobe.marketing.mobile.d(9, handler, parentSectionId, id)
          )
        }
      }
      else -> {
        @Suppress("UNCHECKED_CAST") val viewToMeasure = this.primary as @Composable () -> Unit
        @Suppress("UNCHECKED_CAST") val content = this.secondary as @Composable (Dp) -> Unit
        val scope = p1 as SubcomposeMeasureScope
        val constraints = p2 as Constraints
        // Measure the reference view without constraints to pass its width to the content
        val measuredWidth = with(scope) {
          // Constraints() leaves width and height unbounded, so the reference view takes its
          // natural width, converted to Dp with the scope's density; [0] requires it to emit at
          // least one layout node.
          scope.subcompose("viewToMeasure", viewToMeasure)[0].measure(Constraints()).width.toDp()
        }
        // The content gets that width in Dp but is measured against the incoming constraints, and
        // the layout takes the content's size, placed at the origin.
        val placeable = scope.subcompose("content") { content(measuredWidth) }[0].measure(constraints)
        scope.layout(placeable.width, placeable.height) {
          placeable.placeRelative(0, 0)
        }
      }
    }
  }
}
