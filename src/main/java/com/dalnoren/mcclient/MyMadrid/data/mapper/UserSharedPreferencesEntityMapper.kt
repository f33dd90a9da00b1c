/*
 * Converts user preferences between the stored entity and the domain model in both directions,
 * copying the three tooltip flags one by one into a new nested tooltips object.
 */
package com.dalnoren.mcclient.MyMadrid.data.mapper

import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesEntity
import com.dalnoren.mcclient.MyMadrid.data.entity.UserSharedPreferencesTooltipsEntity
import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferences
import com.dalnoren.mcclient.MyMadrid.domain.model.UserSharedPreferencesTooltips
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserSharedPreferencesEntityMapper @Inject constructor():
    Mapper<UserSharedPreferencesEntity, UserSharedPreferences> {

    /**
     * When the entity's tooltips object is null, the safe calls set all three flags to null, but
     * the result still gets a non-null tooltips object.
     */
    override fun mapFrom(type: UserSharedPreferencesEntity, vararg args: Any): UserSharedPreferences {
        return UserSharedPreferences(
            UserSharedPreferencesTooltips(
                showTooltipCalendar = type.tooltips?.showTooltipCalendar,
                showTooltipFilterCalendar = type.tooltips?.showTooltipFilterCalendar,
                showTooltipRadio = type.tooltips?.showTooltipRadio,
            )
        )
    }

    /**
     * Mirrors mapFrom, so a domain model with null tooltips also becomes an entity with a tooltips
     * object whose flags are all null; a round trip never restores a null tooltips object.
     */
    override fun mapTo(type: UserSharedPreferences, vararg args: Any): UserSharedPreferencesEntity {
        return UserSharedPreferencesEntity(
            UserSharedPreferencesTooltipsEntity(
                showTooltipCalendar = type.tooltips?.showTooltipCalendar,
                showTooltipFilterCalendar = type.tooltips?.showTooltipFilterCalendar,
                showTooltipRadio = type.tooltips?.showTooltipRadio,
            )
        )
    }

}
