/*
 * Parcelable container that keeps a list of events together with their project, so both travel as
 * one object.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model.evrato

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvratoListings(
    val events: List<EvratoEvent>,
    val project: EvratoProject
) : Parcelable
