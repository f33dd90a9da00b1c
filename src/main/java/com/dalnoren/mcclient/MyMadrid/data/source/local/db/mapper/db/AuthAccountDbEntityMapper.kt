/*
 * Converts a stored account record (AuthAccountDbEntity, a mutable object filled through property
 * setters) to and from AuthAccountEntity, which wraps the auth SDK's AccountData model. mapFrom
 * builds the model tree with constructor calls, and mapTo creates empty database objects and fills
 * each field inside apply blocks. Both walk the same nesting: documents, phones, emails, guardian,
 * payment methods, preferences with legals, and meta information with applications and
 * translations. A null part stays null at every level, and lists are copied element by element.
 * Tier, user type and account state pass through paired extension conversions.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.db

import com.dalnoren.mcclient.MyMadrid.data.entity.account.AuthAccountEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountAddressDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountApplicationDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountCommunicationDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountDocumentDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountEmailDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountGuardianDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountJobDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountLegalDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountMetaInformationDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountPaymentMethodDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountPenyaDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountPermitDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountPhoneDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountPreferencesDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AccountTranslationDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.AuthAccountDbEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.db.account.SocialIntegrationDbEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import com.lorneza.sdk.auth.domain.model.account.AccountAddress
import com.lorneza.sdk.auth.domain.model.account.AccountApplication
import com.lorneza.sdk.auth.domain.model.account.AccountCommunication
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.AccountDocument
import com.lorneza.sdk.auth.domain.model.account.AccountEmail
import com.lorneza.sdk.auth.domain.model.account.AccountGuardian
import com.lorneza.sdk.auth.domain.model.account.AccountJob
import com.lorneza.sdk.auth.domain.model.account.AccountLegal
import com.lorneza.sdk.auth.domain.model.account.AccountMetaInformation
import com.lorneza.sdk.auth.domain.model.account.AccountPaymentMethod
import com.lorneza.sdk.auth.domain.model.account.AccountPenya
import com.lorneza.sdk.auth.domain.model.account.AccountPermit
import com.lorneza.sdk.auth.domain.model.account.AccountPhone
import com.lorneza.sdk.auth.domain.model.account.AccountPreferences
import com.lorneza.sdk.auth.domain.model.account.toAccountState
import com.lorneza.sdk.auth.domain.model.account.toStateString
import com.lorneza.sdk.auth.domain.model.account.AccountTranslation
import com.lorneza.sdk.auth.domain.model.account.SocialIntegration
import com.lorneza.sdk.auth.domain.model.account.toTier
import com.lorneza.sdk.auth.domain.model.account.toTierString
import com.lorneza.sdk.auth.domain.model.account.toUserType
import com.lorneza.sdk.auth.domain.model.account.toTypeString

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class has no fields, so one injected instance can serve every caller; neither method keeps
 * anything between calls.
 */
@Singleton
class AuthAccountDbEntityMapper @Inject constructor(
): Mapper<AuthAccountDbEntity, AuthAccountEntity> {
    /**
     * Builds fresh model objects and only reads from the database entity. The vararg args are
     * accepted to satisfy Mapper but are not read. Each nested list goes through map, so output
     * lists keep the element order and count of the input. For example, a record with three phones
     * yields three AccountPhone objects in the same order. An empty list yields an empty list, and
     * a null list yields null through the safe call.
     */
    override fun mapFrom(type: AuthAccountDbEntity, vararg args: Any): AuthAccountEntity {

        // The whole model is built in one expression. tier and meta state are converted only when
        // non-null, while userType is handed to toUserType with no safe call, so that conversion
        // runs for every record. The guardian's document, phones and emails reuse the same shapes
        // as the top-level ones. permits is a single object, not a list. Each application's names
        // and descriptions become two separate AccountTranslation lists.
        val authAccountEntity = AuthAccountEntity(
            data = AccountData(
                    id = type.id,
                    user = type.user,
                    newPassword = type.newPassword,
                    number = type.number,
                    socialIntegrations = type.socialIntegrations?.map { SocialIntegration(provider = it.provider, socialId = it.socialId) },
                    tier = type.tier?.toTier(),
                    seniority = type.seniority,
                    digitalCardUrl = type.digitalCardUrl,
                    usersHistory = type.usersHistory,
                    emails = type.emails?.map { AccountEmail(email = it.email, type = it.type, isDefault = it.isDefault) },
                    name = type.name,
                    surname = type.surname,
                    birthDateTime = type.birthDateTime,
                    userType = type.userType.toUserType(),
                    userSubType = type.userSubType,
                    gender = type.gender,
                    nationalities = type.nationalities,
                    avatarUrl = type.avatarUrl,
                    document = type.document?.let { doc -> AccountDocument(type = doc.type, number = doc.number, documentUrl = doc.documentUrl) },
                    job = type.job?.let { doc -> AccountJob(company = doc.company, area = doc.area, department = doc.department, title = doc.title ) },
                    phones = type.phones?.map { AccountPhone(prefix = it.prefix, number = it.number, type = it.type, isDefault = it.isDefault) },
                    addresses = type.addresses?.map { AccountAddress(streetType = it.streetType, streetName = it.streetName, number = it.number, hand = it.hand, floor = it.floor, door = it.door, type = it.type, isDefault = it.isDefault, postalCode = it.postalCode, city = it.city, state = it.state, country = it.country) },
                    penya = type.penya?.let { pen -> AccountPenya(id = pen.id, name = pen.name) },
                    guardian = type.guardian?.let { g -> AccountGuardian(
                        id = g.id,
                        name = g.name,
                        surname = g.surname,
                        document = g.document?.let { doc -> AccountDocument(type = doc.type, number = doc.number, documentUrl = doc.documentUrl) },
                        phones = g.phones?.map { AccountPhone(prefix = it.prefix, number = it.number, type = it.type, isDefault = it.isDefault) },
                        emails = g.emails?.map { AccountEmail(email = it.email, type = it.type, isDefault = it.isDefault) }
                    ) },
                    paymentMethods = type.paymentMethods?.map { AccountPaymentMethod(type = it.type, number = it.number, userId = it.userId, userName = it.userName, token = it.token, tokenSource = it.tokenSource, isDefault = it.isDefault, expirationDateTime = it.expirationDateTime, currency = it.currency, transactionId = it.transactionId) },
                    preference = type.preference?.let { pref -> AccountPreferences(language = pref.language, legals = pref.legals?.map { leg -> AccountLegal(type = leg.type, clientId = leg.clientId, updateDateTime = leg.updateDateTime, isChecked = leg.isChecked, policy = leg.policy) }, favouritePlayerId = pref.favouritePlayerId, communication = pref.communication?.let { com -> AccountCommunication(enabled = com.enabled) }) },
                    metaInformation = type.metaInformation?.let { meta -> AccountMetaInformation(
                        scriptPath = meta.scriptPath,
                        organizationalUnit = meta.organizationalUnit,
                        createDateTime = meta.createDateTime,
                        createClientId = meta.createClientId,
                        updateDateTime = meta.updateDateTime,
                        updateClientId = meta.updateClientId,
                        expireDateTime = meta.expireDateTime,
                        state = meta.state?.toAccountState(),
                        permits = meta.permits?.let { per -> AccountPermit(field = per.field) },
                        applications = meta.applications?.map { app -> AccountApplication(names = app.names?.map { nam -> AccountTranslation(language = nam.language, key = nam.key, text = nam.text) }, descriptions = app.descriptions?.map { des -> AccountTranslation(language = des.language, key = des.key, text = des.text) }, url = app.url, tag = app.tag) },
                        isVip = meta.isVip,
                        connector = meta.connector,
                        directory = meta.directory,
                        inSwitchBoard = meta.inSwitchBoard,
                        distinguishedName = meta.distinguishedName,
                        organizationUser = meta.organizationUser
                    ) },
                    accountId = type.accountId,
                    input = type.input
                )
            )

        // The returned entity shares no mutable database objects with the input, because every
        // nested part was rebuilt.
        return authAccountEntity
    }

    /**
     * Mirrors mapFrom in the other direction, assigning each property of a newly created
     * AuthAccountDbEntity. Any database property not assigned below keeps whatever the no-argument
     * constructor gives it. The vararg args are ignored here as well.
     */
    override fun mapTo(type: AuthAccountEntity, vararg args: Any): AuthAccountDbEntity {

        // Inside this and the nested apply blocks, the function parameter named type takes
        // precedence over any receiver property of the same name. That is why the nested blocks
        // write this.type to reach the entity's own field.
        val authAccountDbEntity = AuthAccountDbEntity().apply {
            id = type.data.id
            user = type.data.user
            newPassword = type.data.newPassword
            number = type.data.number
            // Each social integration becomes a new SocialIntegrationDbEntity, so the stored list
            // has the same length and order as the model's.
            socialIntegrations = type.data.socialIntegrations?.map {
                SocialIntegrationDbEntity().apply {
                    provider = it.provider
                    socialId = it.socialId
                }
            }
            // toTierString is the counterpart of toTier in mapFrom, so a tier survives a save and
            // reload when the two conversions agree; a null tier is stored as null.
            tier = type.data.tier?.toTierString()
            seniority = type.data.seniority
            digitalCardUrl = type.data.digitalCardUrl
            usersHistory = type.data.usersHistory
            emails = type.data.emails?.map {
                AccountEmailDbEntity().apply {
                    this.email = it.email
                    // this.type is required here, since a bare type would name the mapTo parameter
                    // rather than the email entity's field.
                    this.type = it.type
                    this.isDefault = it.isDefault
                }
            }
            name = type.data.name
            surname = type.data.surname
            birthDateTime = type.data.birthDateTime
            // As in mapFrom, the user type is converted with no null check, and the stored value
            // is whatever toTypeString returns.
            userType = type.data.userType.toTypeString()
            userSubType = type.data.userSubType
            gender = type.data.gender
            nationalities = type.data.nationalities
            avatarUrl = type.data.avatarUrl
            // A document entity is created only when the model has one; otherwise the stored
            // document is null rather than an empty object.
            document = type.data.document?.let { doc ->
                AccountDocumentDbEntity().apply {
                    this.type = doc.type
                    this.number = doc.number
                    this.documentUrl = doc.documentUrl
                }
            }
            // The lambda parameter is named theJob so that the assignments read from the model
            // while this points at the new AccountJobDbEntity.
            job = type.data.job?.let { theJob ->
                AccountJobDbEntity().apply {
                    this.company = theJob.company
                    this.area = theJob.area
                    this.department = theJob.department
                    this.title = theJob.title
                }
            }
            // Phones are copied field by field with their isDefault flag as is; nothing here
            // checks how many phones are marked default.
            phones = type.data.phones?.map {
                AccountPhoneDbEntity().apply {
                    this.prefix = it.prefix
                    this.number = it.number
                    this.type = it.type
                    this.isDefault = it.isDefault
                }
            }
            // All twelve address fields are copied one to one, including isDefault, with no
            // reformatting of postal code, city or country.
            addresses = type.data.addresses?.map {
                AccountAddressDbEntity().apply {
                    this.streetType = it.streetType
                    this.streetName = it.streetName
                    this.number = it.number
                    this.hand = it.hand
                    this.floor = it.floor
                    this.door = it.door
                    this.type = it.type
                    this.isDefault = it.isDefault
                    this.postalCode = it.postalCode
                    this.city = it.city
                    this.state = it.state
                    this.country = it.country
                }
            }
            // Here it is the model penya, while this is the new AccountPenyaDbEntity, so this.id
            // sets the penya's id and not the account's id.
            penya = type.data.penya?.let {
                AccountPenyaDbEntity().apply {
                    this.id = it.id
                    this.name = it.name
                }
            }
            // The guardian's document, phones and emails get their own new database objects. The
            // guardian never shares instances with the account's top-level lists, even when the
            // values are equal.
            guardian = type.data.guardian?.let {
                AccountGuardianDbEntity().apply {
                    this.id = it.id
                    this.name = it.name
                    this.surname = it.surname
                    this.document = it.document?.let { doc ->
                        AccountDocumentDbEntity().apply {
                            this.type = doc.type
                            this.number = doc.number
                            this.documentUrl = doc.documentUrl
                        }
                    }
                    // The parameter is named phone because it already refers to the guardian in
                    // this block.
                    this.phones = it.phones?.map { phone ->
                        AccountPhoneDbEntity().apply {
                            this.prefix = phone.prefix
                            this.number = phone.number
                            this.type = phone.type
                            this.isDefault = phone.isDefault
                        }
                    }
                    // Guardian emails follow the same three-field shape as the account emails at
                    // the top level.
                    this.emails = it.emails?.map { email ->
                        AccountEmailDbEntity().apply {
                            this.email = email.email
                            this.type = email.type
                            this.isDefault = email.isDefault
                        }
                    }
                }
            }
            // Payment method values, token and tokenSource included, are stored exactly as the
            // model holds them; this mapper does no transformation.
            paymentMethods = type.data.paymentMethods?.map {
                AccountPaymentMethodDbEntity().apply {
                    this.type = it.type
                    this.number = it.number
                    this.userId = it.userId
                    this.userName = it.userName
                    this.token = it.token
                    this.tokenSource = it.tokenSource
                    this.isDefault = it.isDefault
                    this.expirationDateTime = it.expirationDateTime
                    this.currency = it.currency
                    this.transactionId = it.transactionId
                }
            }
            // Preferences hold a nested list of legals and an optional communication object, each
            // rebuilt only when present.
            preference = type.data.preference?.let { pref ->
                AccountPreferencesDbEntity().apply {
                    this.language = pref.language
                    // Each legal keeps its type, clientId, updateDateTime, isChecked and policy,
                    // so a consent record reloads with the same flag and timestamp.
                    this.legals = pref.legals?.map { legal ->
                        AccountLegalDbEntity().apply {
                            this.type = legal.type
                            this.clientId = legal.clientId
                            this.updateDateTime = legal.updateDateTime
                            this.isChecked = legal.isChecked
                            this.policy = legal.policy
                        }
                    }
                    this.favouritePlayerId = pref.favouritePlayerId
                    // Communication carries only the enabled flag, and a null communication stays
                    // null instead of defaulting to a value.
                    this.communication = pref.communication?.let { communication ->
                        AccountCommunicationDbEntity().apply {
                            this.enabled = communication.enabled
                        }
                    }
                }
            }
            // Meta information is the deepest branch: state is converted, permits is a single
            // object, and applications nest translation lists.
            metaInformation = type.data.metaInformation?.let { metaInfo ->
                AccountMetaInformationDbEntity().apply {
                    this.scriptPath = metaInfo.scriptPath
                    this.organizationalUnit = metaInfo.organizationalUnit
                    this.createDateTime = metaInfo.createDateTime
                    this.createClientId = metaInfo.createClientId
                    this.updateDateTime = metaInfo.updateDateTime
                    this.updateClientId = metaInfo.updateClientId
                    this.expireDateTime = metaInfo.expireDateTime
                    // toStateString undoes the toAccountState call in mapFrom; a null state skips
                    // the conversion and stores null.
                    this.state = metaInfo.state?.toStateString()
                    this.permits = metaInfo.permits?.let { permits ->
                        AccountPermitDbEntity().apply {
                            this.field = permits.field
                        }
                    }
                    // Each application becomes one AccountApplicationDbEntity. Its names and
                    // descriptions are mapped independently, so one list can be null while the
                    // other is not.
                    this.applications = metaInfo.applications?.map { app ->
                        AccountApplicationDbEntity().apply {
                            this.names = app.names?.map { name ->
                                AccountTranslationDbEntity().apply {
                                    this.language = name.language
                                    this.key = name.key
                                    this.text = name.text
                                }
                            }
                            this.descriptions = app.descriptions?.map { desc ->
                                AccountTranslationDbEntity().apply {
                                    this.language = desc.language
                                    this.key = desc.key
                                    this.text = desc.text
                                }
                            }
                            this.url = app.url
                            this.tag = app.tag
                        }
                    }
                    // The remaining meta fields, from isVip to organizationUser, are plain copies
                    // with no conversion.
                    this.isVip = metaInfo.isVip
                    this.connector = metaInfo.connector
                    this.directory = metaInfo.directory
                    this.inSwitchBoard = metaInfo.inSwitchBoard
                    this.distinguishedName = metaInfo.distinguishedName
                    this.organizationUser = metaInfo.organizationUser
                }
            }
            // accountId and input are set last, at the top level of the account entity; the order
            // of assignments inside apply does not affect the result.
            accountId = type.data.accountId
            input = type.data.input
        }

        // The caller receives a fully populated database entity built from fresh objects, ready to
        // be written by the local store.
        return authAccountDbEntity
    }
}
