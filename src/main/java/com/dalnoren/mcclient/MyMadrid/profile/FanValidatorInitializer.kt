/*
 * Builds a FanValidator for the view's fan on each call, reading the fan at that moment, and
 * passes null when the view has no fanOwner.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.profile.validator.FanValidator
import com.dalnoren.mcclient.MyMadrid.profile.validator.FanValidatorProvider

internal class FanValidatorInitializer(
    private val context: Context,
    private val view: MoreInfoFanProfileView
) : () -> FanValidator {
    override fun invoke() : FanValidator {
        return FanValidatorProvider.fanValidatorForFan(context, view.fanOwner?.getFan())
    }
}
