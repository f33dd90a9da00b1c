/*
 * Turns a forbidden destination into a deep link that carries the destination's id and the same
 * params.
 */
package com.dalnoren.mcclient.MyMadrid.deeplinking

import com.dalnoren.mcclient.MyMadrid.anonymous.ForbiddenDestination
import com.dalnoren.mcclient.MyMadrid.utils.mappers.Mapper

internal object ForbiddenDestinationMapper : Mapper<ForbiddenDestination, DeepLinking> {

    override fun map(input: ForbiddenDestination): DeepLinking =
            DeepLinking(input.destination.destinationId, input.params)
}
