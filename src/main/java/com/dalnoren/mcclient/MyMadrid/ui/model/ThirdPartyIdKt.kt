/*
 * Lookup helpers over a ThirdPartyId set; cartoId and evratoId throw NoSuchElementException when
 * the set lacks that kind.
 */
@file:JvmName("ThirdPartyIdKt")

package com.dalnoren.mcclient.MyMadrid.ui.model

import com.lorneza.sdk.core.shared.extension.isNotNullAndNotBlank

val Set<ThirdPartyId>.cartoId: ThirdPartyId.Carto get() = first { it is ThirdPartyId.Carto } as ThirdPartyId.Carto

val Set<ThirdPartyId>.evratoId: ThirdPartyId.Evrato get() = first { it is ThirdPartyId.Evrato } as ThirdPartyId.Evrato

/**
 * An empty set, such as a non-first squad's, gives false.
 */
val Set<ThirdPartyId>.isValid: Boolean get() = any { it.id.isNotNullAndNotBlank() }
