/*
 * Keeps the current guest account in device preferences. Load, save and clear each go through a
 * separate flow class that is given this instance and reads the public preferences field. Stored
 * data never expires. hasData answers by checking whether preferences contain the key.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.impl

import app.data.local.GuestAccountClearFlow
import app.data.local.GuestAccountLoadFlow
import app.data.local.GuestAccountSaveFlow
import com.dalnoren.mcclient.MyMadrid.data.entity.account.GuestAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.interfaces.GuestAccountLocalSource
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.device.Preferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class GuestAccountLocalSourceImpl @Inject constructor(
    val preferences: Preferences
) : GuestAccountLocalSource {

    override fun getCurrentGuestAccount(): Flow<Either<Failure, GuestAccountEntity>> =
        GuestAccountLoadFlow(this).asFlow()

    /**
     * The save flow object is invoked directly, while load and clear call asFlow(). A new flow is
     * built on every call.
     */
    override fun setCurrentGuestAccount(entity: GuestAccountEntity): Flow<Either<Failure, Success>> =
        GuestAccountSaveFlow(this, entity)()

    override fun hasData(key: String?): Boolean {
        // A null key returns false without touching preferences. Any other key is true only when
        // preferences already contain it.
        return key?.let { preferences.contains(it) }?:false
    }

    /**
     * Always returns false, so a saved guest account stays valid until clear is called.
     */
    override fun isExpired(key: String?, expireAfter: Duration): Boolean {
        return false
    }

    override fun clear(key: String?): Flow<Either<Failure, Success>> {
        return GuestAccountClearFlow(this).asFlow()
    }

    companion object
}
