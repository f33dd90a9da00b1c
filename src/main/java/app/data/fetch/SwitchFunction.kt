/*
 * Groups mapping, coroutine-resume, semantics and descriptor helpers behind one function object.
 * The constructor's target is the object each branch works on, and the selector picks the branch.
 * invoke dispatches on the selector. Selectors 1 and 3 go through mapEntities, and selector 9 and
 * every unlisted selector go through isAccessible. Both helpers read the same selector again to
 * decide how to cast target. Target must have the type its branch casts to, or a
 * ClassCastException is thrown. Branches 2 and 4 skip mapping for null input and end at the final
 * return, which hands back that null.
 */
package app.data.fetch

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected

import com.dalnoren.mcclient.MyMadrid.data.entity.CountryEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.banner.BannerEntity
import com.dalnoren.mcclient.MyMadrid.data.repository.BannerDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.CountryDataRepository
import com.dalnoren.mcclient.MyMadrid.data.repository.UserSharedPreferencesDataRepository
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.CountryDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.match.MatchDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.CountryLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.data.source.local.impl.MatchLocalSourceImpl
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationActionItem
import com.dalnoren.mcclient.MyMadrid.ui.view.settings.sections.notification.model.NotificationSectionActionItem
import com.lorneza.sdk.core.data.network.Either

import resolver.ReportingOverrideStrategy
import util.CollectionUtils

import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name

class SwitchFunction(private val target: Any?, private val selector: Int) : (Any?) -> Any? {
    /**
     * Selector 9 checks that the descriptor is declared in the target declaration;
     * otherwise checks that it is not private and is visible from the target class.
     */
    fun isAccessible(pickFirstDescriptorUnderReceiver: CallableMemberDescriptor): Boolean {
        when (selector) {
            9 -> {
                // Uses identity (===), so a distinct but equal container descriptor does not count
                // as the same declaration.
                return pickFirstDescriptorUnderReceiver.containingDeclaration === (target as DeclarationDescriptor?)
            }

            else -> {
                // The !! throws if target is null. The result is true only when the visibility is
                // not private and the visibility check against the target class passes.
                return !(DescriptorVisibilities.isPrivate(pickFirstDescriptorUnderReceiver.visibility) || !DescriptorVisibilities.isVisibleIgnoringReceiver(
                    pickFirstDescriptorUnderReceiver,
                    (target as ClassDescriptor?)!!,
                    false
                ))
            }

        }
    }

    // Maps country entities (selector 1) or country db entities (otherwise) to their models.
    fun mapEntities(arg: List<*>): List<*> {
        when (this.selector) {
            1 -> {
                // The capacity from CollectionUtils.collectionSizeOrDefault, with fallback 10,
                // only affects allocation. Output order always matches input order.
                val mapped =
                    ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(arg, 10))
                val iterator = arg.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // Any element that is not a CountryEntity, including null, throws here, and
                    // nothing is returned.
                    val countryEntity = item as CountryEntity
                    val country = (target as CountryDataRepository).mapper.mapFrom(countryEntity)
                    mapped.add(country)
                }
                return mapped as List<*>
            }

            else -> {
                // Same loop as branch 1, but with CountryDbEntity elements and the local source's
                // mapper.
                val mapped =
                    ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(arg, 10))
                val iterator = arg.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val countryEntity = item as CountryDbEntity
                    val country = (target as CountryLocalSourceImpl).countryMapper.mapFrom(countryEntity)
                    mapped.add(country)
                }
                return mapped as List<*>
            }

        }
    }


    override fun invoke(p1: Any?): Any? {
        var paramT1: Any? = p1
        when (this.selector) {
            0 -> {
                // The entity must be non-null. It is mapped by the repository's banner mapper and
                // the result is returned.
                paramT1 = (target as BannerDataRepository).bannerEntityMapper.mapFrom(paramT1 as BannerEntity)
                return paramT1
            }

            1 -> {
                // mapEntities reads the selector again. Selector 1 makes it use the repository's
                // mapper on CountryEntity elements.
                paramT1 = this.mapEntities(paramT1 as List<*>)
                return paramT1
            }

            2 -> {
                // A null entity skips mapping and control falls through to the final return, which
                // yields null.
                val entity = paramT1 as UserSharedPreferencesEntity?
                if (entity != null) {
                    paramT1 = (target as UserSharedPreferencesDataRepository).mapper.mapFrom(entity)
                    return paramT1
                }
            }

            3 -> {
                // Selector 3 is not 1, so mapEntities takes its else branch and maps
                // CountryDbEntity elements with the local source's mapper.
                paramT1 = this.mapEntities(paramT1 as List<*>)
                return paramT1
            }

            4 -> {
                // Same null handling as branch 2: null input is returned as null, unmapped.
                val entity = paramT1 as MatchDbEntity?
                if (entity != null) {
                    paramT1 = (target as MatchLocalSourceImpl).matchMapper.mapFrom(entity)
                    return paramT1
                }
            }

            // Resumes the coroutine held as target with the Either as a successful result. A
            // continuation may be resumed only once, so this branch must run at most once per
            // instance.
            5 -> {
                (target as Continuation<Any?>).resumeWith(Result.success(paramT1 as Either<*, *>))
                return Unit

            }

            6 -> {
                // Marks the node disabled only when the item is disabled. The selected state
                // mirrors the first sub-item, so an empty items list throws.
                val `$this$semantics` = paramT1 as SemanticsPropertyReceiver
                val item = target as NotificationSectionActionItem
                if (!item.enabled) {
                    `$this$semantics`.disabled()
                }
                `$this$semantics`.selected =
                    (item.items[0] as NotificationActionItem).selected
                return Unit
            }

            7 -> {
                val name = paramT1 as Name
                // Looks the name up in the built-ins package scope. The two AssertionErrors
                // separate a missing classifier from one that exists but is not a class.
                val contributedClassifier: ClassifierDescriptor? = (target as KotlinBuiltIns).builtInsPackageScope.getContributedClassifier(
                    name,
                    NoLookupLocation.FROM_BUILTINS
                )
                if (contributedClassifier == null) {
                    throw AssertionError("Built-in class " + StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(
                        name
                    ) + " is not found")
                }

                if (contributedClassifier !is ClassDescriptor) {
                    throw AssertionError("Must be a class descriptor " + name + ", but was " + contributedClassifier)
                }
                return contributedClassifier

            }

            // Forwards the descriptor to the strategy's error reporter and returns Unit.
            8 -> {
                (target as ReportingOverrideStrategy).errorReporter.reportCannotInferVisibility(paramT1 as CallableMemberDescriptor)
                return Unit
            }

            9 -> {
                // Selector 9 makes isAccessible compare containers by identity.
                return this.isAccessible(paramT1 as CallableMemberDescriptor)
            }

            else -> {
                // Any other selector makes isAccessible run the visibility check and requires
                // target to be a non-null ClassDescriptor.
                return this.isAccessible(paramT1 as CallableMemberDescriptor)
            }
        }
        // Reached only from branches 2 and 4 when their argument is null.
        return paramT1
    }
}
