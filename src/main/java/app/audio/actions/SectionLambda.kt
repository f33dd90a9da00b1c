/*
 * Holds five unrelated single-argument actions that share three untyped captured values and a
 * Boolean, with switchingId choosing one. Each branch casts user, converter and data to its own
 * types, and the Boolean acts as a clear flag, a selection value or a save-state switch. The
 * branches cover a Realm write of mapped entities, emitting lazy list selector items, WebView
 * dispose and ready handling, toggling a section item's selection, and updating an experience
 * filter. A wrong type in any slot throws ClassCastException.
 */
package app.audio.actions

import android.os.Bundle
import android.webkit.WebView

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.dalnoren.mcclient.MyMadrid.data.source.local.db.dao.BaseDbDao
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.BaseDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.BaseRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.RealmKeyEntity
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionId
import com.dalnoren.mcclient.MyMadrid.ui.component.section.model.SectionItemData
import com.dalnoren.mcclient.MyMadrid.ui.component.selector.bottom.BottomSelectorItem
import com.dalnoren.mcclient.MyMadrid.ui.view.base.BaseFilterHandler
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.experience.ExperienceFilterHandler
import com.lorneza.sdk.core.shared.model.UiText

import io.realm.Realm
import io.realm.RealmAny
import io.realm.RealmList

import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.Clock

/**
 * Single-argument lambdas sharing three captured values and a flag; [switchingId] selects the behaviour.
 */
class SectionLambda(
	private val user: Any?,
	private val converter: Any?,
	private val data: Any?,
	private val clear: Boolean,
	private val switchingId: Int,
): (Any) -> Any {

	constructor(user: Any?, clear: Boolean, converter: Any?, data: Any?, switchingId: Int) :
		this(user, converter, data, clear, switchingId)

	/**
	 * This overload requires data to be a State, which suits the WebView dispose branch.
	 */
	constructor(clear: Boolean, user: Any?, converter: Any?, data: State<*>, switchingId: Int) :
		this(user, converter, data, clear, switchingId)

	override fun invoke(realm: Any): Any {
		return when(switchingId) {
			0 -> {
				val ownerId = user as String?
				val dao = converter as BaseDbDao<BaseDbEntity, BaseRealmEntity>
				val objects = data as List<BaseDbEntity>
				realm as Realm
				// The key is the DAO's entity class simple name, an underscore and the owner id;
				// for example, an owner "42" gives a key ending in "_42". There is no key when the
				// owner is null.
				val theOwnerKey = ownerId?.let {
					dao.jClass.simpleName + "_$it"
				}
				// Clearing runs before the insert, so the owner's rows are replaced rather than
				// merged.
				if(clear) {
					dao.clearRealm(ownerId, realm)
				}
				// With an owner, every mapped entity is wrapped into one keyed RealmKeyEntity
				// record; without one, the entities are inserted as plain rows.
				if(theOwnerKey != null) {
					realm.insertOrUpdate(
						RealmKeyEntity().apply {
							this.key = theOwnerKey
							this.items = RealmList<RealmAny>().apply {
								addAll(
									objects.map { entity ->
										dao.mapper.mapTo(entity).apply {
											// The source entity's createTimestamp is copied onto
											// the mapped object, so mapping does not lose it.
											createTimestamp = entity.createTimestamp
										}.let { entity ->
											RealmAny.valueOf(entity)
										}
									}
								)
							}
							// The key record is stamped separately with the write time, in epoch
							// seconds.
							this.createTimestamp = Clock.System.now().epochSeconds
							this.ownerClass = dao.jClass.simpleName
						}
					)
				} else {
					realm.insertOrUpdate(
						objects.map { entity ->
								dao.mapper.mapTo(entity).apply {
									createTimestamp = entity.createTimestamp
								}
							}
					)
				}
				Unit
			}
			1-> {
				val items = user as ImmutableList<*>
				val onItemSelected = converter as (Any?) -> Unit
				val itemPaddingValues = data as PaddingValues
				realm as LazyListScope

				// Each item is given its index, the whole list, the callback, the padding and the
				// flag.
				realm.itemsIndexed(items) { index, item ->
					BottomSelectorItem(index, item, items, onItemSelected, itemPaddingValues, clear)
				}
			}
			2-> {
				val view = user as WebView
				val savedBundle = converter as MutableState<Bundle?>
				val currentOnDispose = data as State<(WebView) -> Unit>

				realm as DisposableEffectScope
				realm.onDispose {
					// The WebView state is saved into a fresh Bundle only when the flag is set,
					// and always before the caller's dispose callback runs.
					if (clear) {
						savedBundle.value = Bundle().also { view.saveState(it) }
					}
					currentOnDispose.value.invoke(view)
				}
			}

			3-> {
				val onWebViewReady = user as (WebView) -> Any?
				val currentWebView = converter as Ref.ObjectRef<WebView>
				val notFound = data as MutableState<Boolean>
				val view = realm as WebView
				val url = view.url
				// The not-found flag is only ever set to true here, never reset.
				if (url != null && url.contains("not-found") && clear) {
					notFound.value = true
				}
				// The callback runs before the reference is updated, so during the callback
				// currentWebView still holds the previous view.
				onWebViewReady.invoke(view)
				currentWebView.element = view
				Unit
			}

			4-> {
				val sectionId = user as SectionId
				val handler = converter as BaseFilterHandler
				val allText = data as UiText
				val multiple = realm as SectionItemData.Multiple
				// This checks whether the tapped id is the group selector rather than a single
				// item.
				val isSelected = multiple.groupSelector?.id == sectionId
				val newItems: List<SectionItemData>
				// For a single item, only the first match gets isSelected set to the flag. An id
				// that is not found leaves the list unchanged.
				if (!isSelected) {
					val mutableItems = multiple.items.toMutableList()
					val index =
						mutableItems.indexOfFirst { it is SectionItemData.Single && it.id == sectionId }
							.takeIf { it != -1 }
					index?.let { mutableItems[it] = (mutableItems[it] as SectionItemData.Single).copy(isSelected = clear) }
					newItems = mutableItems
				} else {
					// Picking the group selector deselects every Single item.
					newItems = multiple.items.map {
						if (it is SectionItemData.Single) it.copy(isSelected = false) else it
					}
				}

				newItems.toImmutableList().let {
					// The group selector's own selection mirrors whether it was the tapped id.
					val modifiedGroupSelector = multiple.groupSelector?.copy(isSelected = isSelected)
					// The summary is rebuilt from the new selector and the new items. The group's
					// isSelected stays true once it is true.
					multiple.copy(
						items = it,
						groupSelector = modifiedGroupSelector,
						summary = handler.getSummarySelection(
							allText,
							modifiedGroupSelector,
							it
						),
						isSelected = clear || multiple.isSelected
					)
				}
			}
			else-> {
				val handler = user as ExperienceFilterHandler
				val sport = converter as SectionId.Sport
				val squad = data as SectionId.Squad
				// The Boolean argument gates the update, and false does nothing.
				if (realm as Boolean) {
					handler.updateSingleSectionItem(sport, squad) { it.copy(isSelected = clear) }
					// The selection is applied only after the item has been updated.
					handler.applySelected()
				}
				Unit
			}
		}
	}
}
