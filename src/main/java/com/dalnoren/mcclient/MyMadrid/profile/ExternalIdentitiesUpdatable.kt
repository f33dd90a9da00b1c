/*
 * Receives a list of external identities through update.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.microsoft.mdp.sdk.model.identities.ExternalIdentity

interface ExternalIdentitiesUpdatable {
    fun update(externalIdentities: List<ExternalIdentity>)
}
