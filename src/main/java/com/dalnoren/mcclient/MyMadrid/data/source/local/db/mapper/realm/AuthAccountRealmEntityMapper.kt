/*
 * Converts a stored account between two shapes, the Realm entity and the plain DB entity, in both
 * directions. It copies every field of the account, including its nested records: social
 * integrations, e-mails, phones, addresses, document, job, guardian, payment methods, preferences
 * and meta information. mapFrom builds a fresh DbEntity tree from a RealmEntity, and mapTo builds
 * a fresh RealmEntity tree from a DbEntity. Neither method keeps state or depends on a previous
 * call, so they can run in any order and on any thread the entities allow. The two directions
 * treat null lists differently, so a round trip can turn a null list into an empty one.
 */
package com.dalnoren.mcclient.MyMadrid.data.source.local.db.mapper.realm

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
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountAddressRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountApplicationRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountCommunicationRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountDocumentRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountEmailRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountGuardianRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountJobRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountLegalRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountMetaInformationRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPaymentMethodRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPenyaRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPermitRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPhoneRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountPreferencesRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AccountTranslationRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.AuthAccountRealmEntity
import com.dalnoren.mcclient.MyMadrid.data.source.local.db.entity.realm.account.SocialIntegrationRealmEntity
import com.dalnoren.mcclient.MyMadrid.shared.Mapper
import io.realm.RealmList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Held as a single injected instance; the constructor takes no dependencies and the class has no
 * fields, so sharing one instance across callers carries no state between calls.
 */
@Singleton
class AuthAccountRealmEntityMapper @Inject constructor() :
    Mapper<AuthAccountRealmEntity, AuthAccountDbEntity> {

    /**
     * Builds the DB entity field by field, reading only from type, so the assignment order inside
     * the block is free. The vararg args required by Mapper are never read. Nested objects and
     * lists stay null when the Realm side holds null, because every one is reached through ?.let
     * or ?.map. A non-null but empty list maps to an empty list, not null.
     */
    override fun mapFrom(type: AuthAccountRealmEntity, vararg args: Any): AuthAccountDbEntity {
        // The outer lambda names its receiver dbEntity with also, so inside each nested apply
        // below, this refers to the child entity being built, never to the account.
        return AuthAccountDbEntity().also { dbEntity ->
            dbEntity.id = type.id
            dbEntity.createTimestamp = type.createTimestamp
            dbEntity.user = type.user
            dbEntity.newPassword = type.newPassword
            dbEntity.number = type.number
            // Each integration becomes a new SocialIntegrationDbEntity, so the result holds no
            // Realm objects; map keeps the source order and element count, including duplicates.
            dbEntity.socialIntegrations =
                type.socialIntegrations?.map { socialIntegration ->
                    SocialIntegrationDbEntity().apply {
                        this.provider = socialIntegration.provider
                        this.socialId = socialIntegration.socialId
                    }
                }
            dbEntity.tier = type.tier
            dbEntity.seniority = type.seniority
            dbEntity.digitalCardUrl = type.digitalCardUrl
            // toList copies the strings into a new list, so the DB entity does not keep a
            // reference to the RealmList it came from.
            dbEntity.usersHistory = type.usersHistory?.toList()
            // E-mails keep their order; isDefault is copied per element, and nothing here checks
            // that only one element has it set.
            dbEntity.emails = type.emails?.map { email ->
                AccountEmailDbEntity().apply {
                    this.email = email.email
                    // The explicit this is needed because the method parameter is also called
                    // type; a bare type here would resolve to the parameter, not to the e-mail
                    // entity's property.
                    this.type = email.type
                    this.isDefault = email.isDefault
                }
            }
            dbEntity.name = type.name
            dbEntity.surname = type.surname
            dbEntity.birthDateTime = type.birthDateTime
            dbEntity.userType = type.userType
            dbEntity.userSubType = type.userSubType
            dbEntity.gender = type.gender
            // Nationalities are copied into a new list like usersHistory; null stays null.
            dbEntity.nationalities = type.nationalities?.toList()
            dbEntity.avatarUrl = type.avatarUrl
            // A single nested object, so let rather than map: a null document leaves
            // dbEntity.document null, and a present one is copied into a new
            // AccountDocumentDbEntity.
            dbEntity.document = type.document?.let { document ->
                AccountDocumentDbEntity().apply {
                    this.type = document.type
                    this.number = document.number
                    this.documentUrl = document.documentUrl
                }
            }
            dbEntity.job = type.job?.let { job ->
                AccountJobDbEntity().apply {
                    this.company = job.company
                    this.area = job.area
                    this.department = job.department
                    this.title = job.title
                }
            }
            // Inside this apply, this.number is the phone's own number, not the account's number
            // set earlier; the receiver is the AccountPhoneDbEntity being built.
            dbEntity.phones = type.phones?.map { phone ->
                AccountPhoneDbEntity().apply {
                    this.prefix = phone.prefix
                    this.number = phone.number
                    this.type = phone.type
                    this.isDefault = phone.isDefault
                }
            }
            // All twelve address fields are copied one to one; a field added to the address
            // entities must be added here and in mapTo or it is silently dropped.
            dbEntity.addresses = type.addresses?.map { address ->
                AccountAddressDbEntity().apply {
                    this.streetType = address.streetType
                    this.streetName = address.streetName
                    this.number = address.number
                    this.hand = address.hand
                    this.floor = address.floor
                    this.door = address.door
                    this.type = address.type
                    this.isDefault = address.isDefault
                    this.postalCode = address.postalCode
                    this.city = address.city
                    this.state = address.state
                    this.country = address.country
                }
            }
            // The penya sub-object keeps only id and name; null stays null.
            dbEntity.penya = type.penya?.let { penya ->
                AccountPenyaDbEntity().apply {
                    this.id = penya.id
                    this.name = penya.name
                }
            }
            // The guardian carries its own document, phones and e-mails, mapped with the same
            // field lists as the account-level ones, so a change to those entities must be
            // repeated in both places and in both directions.
            dbEntity.guardian = type.guardian?.let { guardian ->
                AccountGuardianDbEntity().apply {
                    this.id = guardian.id
                    this.name = guardian.name
                    this.surname = guardian.surname
                    this.document = guardian.document?.let { document ->
                        AccountDocumentDbEntity().apply {
                            this.type = document.type
                            this.number = document.number
                            this.documentUrl = document.documentUrl
                        }
                    }
                    this.phones = guardian.phones?.map { phone ->
                        AccountPhoneDbEntity().apply {
                            this.prefix = phone.prefix
                            this.number = phone.number
                            this.type = phone.type
                            this.isDefault = phone.isDefault
                        }
                    }
                    this.emails = guardian.emails?.map { email ->
                        AccountEmailDbEntity().apply {
                            this.email = email.email
                            this.type = email.type
                            this.isDefault = email.isDefault
                        }
                    }
                }
            }
            // Payment methods are copied element by element with all ten fields, including token
            // and transactionId, taken as they stand without any transformation.
            dbEntity.paymentMethods = type.paymentMethods?.map { paymentMethod ->
                AccountPaymentMethodDbEntity().apply {
                    this.type = paymentMethod.type
                    this.number = paymentMethod.number
                    this.userId = paymentMethod.userId
                    this.userName = paymentMethod.userName
                    this.token = paymentMethod.token
                    this.tokenSource = paymentMethod.tokenSource
                    this.isDefault = paymentMethod.isDefault
                    this.expirationDateTime = paymentMethod.expirationDateTime
                    this.currency = paymentMethod.currency
                    this.transactionId = paymentMethod.transactionId
                }
            }
            // Preferences map only when present; inside, legals and communication are each
            // nullable on their own, so a preference with no legals yields a preference whose
            // legals is null.
            dbEntity.preference = type.preference?.let { preference ->
                AccountPreferencesDbEntity().apply {
                    this.language = preference.language
                    // Legals use also with a named dbLegal instead of apply; the result is the
                    // same object with the same five fields set.
                    this.legals = preference.legals?.map { legal ->
                        AccountLegalDbEntity().also { dbLegal ->
                            dbLegal.type = legal.type
                            dbLegal.clientId = legal.clientId
                            dbLegal.updateDateTime = legal.updateDateTime
                            dbLegal.isChecked = legal.isChecked
                            dbLegal.policy = legal.policy
                        }
                    }
                    this.favouritePlayerId = preference.favouritePlayerId
                    // Communication holds only the enabled flag and is copied as a nested object
                    // when present.
                    this.communication = preference.communication?.let { communication ->
                        AccountCommunicationDbEntity().apply {
                            this.enabled = communication.enabled
                        }
                    }
                }
            }
            // Meta information is the deepest branch, with the permits object and the applications
            // list, each application holding two translation lists.
            dbEntity.metaInformation = type.metaInformation?.let { metaInformation ->
                AccountMetaInformationDbEntity().apply {
                    this.scriptPath = metaInformation.scriptPath
                    this.organizationalUnit = metaInformation.organizationalUnit
                    this.createDateTime = metaInformation.createDateTime
                    this.createClientId = metaInformation.createClientId
                    this.updateDateTime = metaInformation.updateDateTime
                    this.updateClientId = metaInformation.updateClientId
                    this.expireDateTime = metaInformation.expireDateTime
                    this.state = metaInformation.state
                    // Permits is mapped as one object through let, not as a list; only its field
                    // property is copied.
                    this.permits = metaInformation.permits?.let { permits ->
                        AccountPermitDbEntity().apply {
                            this.field = permits.field
                        }
                    }
                    // Each application's names and descriptions are mapped independently, so one
                    // can be null while the other is a list; the translation fields language, key
                    // and text are copied for both.
                    this.applications = metaInformation.applications?.map { application ->
                        AccountApplicationDbEntity().apply {
                            this.names = application.names?.map { translation ->
                                AccountTranslationDbEntity().apply {
                                    this.language = translation.language
                                    this.key = translation.key
                                    this.text = translation.text
                                }
                            }
                            this.descriptions = application.descriptions?.map { translation ->
                                AccountTranslationDbEntity().apply {
                                    this.language = translation.language
                                    this.key = translation.key
                                    this.text = translation.text
                                }
                            }
                            this.url = application.url
                            this.tag = application.tag
                        }
                    }
                    this.isVip = metaInformation.isVip
                    this.connector = metaInformation.connector
                    this.directory = metaInformation.directory
                    this.inSwitchBoard = metaInformation.inSwitchBoard
                    this.distinguishedName = metaInformation.distinguishedName
                    this.organizationUser = metaInformation.organizationUser
                }
            }
            // accountId and input are plain values copied last; moving them elsewhere in the block
            // changes nothing.
            dbEntity.accountId = type.accountId
            dbEntity.input = type.input
        }
    }

    /**
     * Builds the Realm entity from a DB entity; args is ignored here too. Unlike mapFrom, every
     * list field always ends up as a non-null RealmList: a null source list gives an empty
     * RealmList, so mapping the result back with mapFrom yields an empty list where the DB entity
     * had null. Single nested objects still stay null when the source is null.
     */
    override fun mapTo(type: AuthAccountDbEntity, vararg args: Any): AuthAccountRealmEntity {
        // The new Realm entity and its children are plain constructed objects; this method does
        // not open or write to any Realm.
        return AuthAccountRealmEntity().also { realmEntity ->
            realmEntity.id = type.id
            realmEntity.createTimestamp = type.createTimestamp
            realmEntity.user = type.user
            realmEntity.newPassword = type.newPassword
            realmEntity.number = type.number
            // The elvis with return@apply leaves the apply lambda before addAll when the source
            // list is null, and apply still returns the RealmList, now empty. Example:
            // socialIntegrations null gives an empty RealmList; a source of two integrations gives
            // a RealmList of two new SocialIntegrationRealmEntity objects in the same order.
            realmEntity.socialIntegrations = RealmList<SocialIntegrationRealmEntity>().apply {
                addAll(type.socialIntegrations?.map { socialIntegration ->
                    SocialIntegrationRealmEntity().apply {
                        this.provider = socialIntegration.provider
                        this.socialId = socialIntegration.socialId
                    }
                } ?: return@apply)
            }
            realmEntity.tier = type.tier
            realmEntity.seniority = type.seniority
            realmEntity.digitalCardUrl = type.digitalCardUrl
            // Strings are added directly; a null usersHistory gives an empty RealmList rather than
            // null.
            realmEntity.usersHistory = RealmList<String>().apply {
                addAll(type.usersHistory ?: return@apply)
            }
            // Same empty-on-null rule as above; each e-mail becomes a new AccountEmailRealmEntity
            // with email, type and isDefault.
            realmEntity.emails = RealmList<AccountEmailRealmEntity>().apply {
                addAll(type.emails?.map { email ->
                    AccountEmailRealmEntity().apply {
                        this.email = email.email
                        this.type = email.type
                        this.isDefault = email.isDefault
                    }
                } ?: return@apply)
            }
            realmEntity.name = type.name
            realmEntity.surname = type.surname
            realmEntity.birthDateTime = type.birthDateTime
            realmEntity.userType = type.userType
            realmEntity.userSubType = type.userSubType
            realmEntity.gender = type.gender
            // Nationalities follow the same rule: null becomes an empty RealmList, and otherwise
            // every string is added in order.
            realmEntity.nationalities = RealmList<String>().apply {
                addAll(type.nationalities ?: return@apply)
            }
            realmEntity.avatarUrl = type.avatarUrl
            // Document, like job, penya, guardian, preference and metaInformation, is a single
            // object and keeps null as null, unlike the list fields in this method.
            realmEntity.document = type.document?.let { document ->
                AccountDocumentRealmEntity().apply {
                    this.type = document.type
                    this.number = document.number
                    this.documentUrl = document.documentUrl
                }
            }
            realmEntity.job = type.job?.let { job ->
                AccountJobRealmEntity().apply {
                    this.company = job.company
                    this.area = job.area
                    this.department = job.department
                    this.title = job.title
                }
            }
            // Phones map into a new RealmList; here too this.number inside the element apply is
            // the phone's number.
            realmEntity.phones = RealmList<AccountPhoneRealmEntity>().apply {
                addAll(type.phones?.map { phone ->
                    AccountPhoneRealmEntity().apply {
                        this.prefix = phone.prefix
                        this.number = phone.number
                        this.type = phone.type
                        this.isDefault = phone.isDefault
                    }
                } ?: return@apply)
            }
            // Addresses copy the same twelve fields as in mapFrom; a null list becomes an empty
            // RealmList.
            realmEntity.addresses = RealmList<AccountAddressRealmEntity>().apply {
                addAll(type.addresses?.map { address ->
                    AccountAddressRealmEntity().apply {
                        this.streetType = address.streetType
                        this.streetName = address.streetName
                        this.number = address.number
                        this.hand = address.hand
                        this.floor = address.floor
                        this.door = address.door
                        this.type = address.type
                        this.isDefault = address.isDefault
                        this.postalCode = address.postalCode
                        this.city = address.city
                        this.state = address.state
                        this.country = address.country
                    }
                } ?: return@apply)
            }
            realmEntity.penya = type.penya?.let { penya ->
                AccountPenyaRealmEntity().apply {
                    this.id = penya.id
                    this.name = penya.name
                }
            }
            // The guardian's phones and e-mails each get their own RealmList; the return@apply
            // inside them binds to the nearest enclosing apply, the list's own, so a null guardian
            // phone list empties only that list and the guardian is still built.
            realmEntity.guardian = type.guardian?.let { guardian ->
                AccountGuardianRealmEntity().apply {
                    this.id = guardian.id
                    this.name = guardian.name
                    this.surname = guardian.surname
                    this.document = guardian.document?.let { document ->
                        AccountDocumentRealmEntity().apply {
                            this.type = document.type
                            this.number = document.number
                            this.documentUrl = document.documentUrl
                        }
                    }
                    // With guardian.phones null, the guardian ends up with an empty phones
                    // RealmList, not null.
                    this.phones = RealmList<AccountPhoneRealmEntity>().apply {
                        addAll(guardian.phones?.map { phone ->
                            AccountPhoneRealmEntity().apply {
                                this.prefix = phone.prefix
                                this.number = phone.number
                                this.type = phone.type
                                this.isDefault = phone.isDefault
                            }
                        } ?: return@apply)
                    }
                    this.emails = RealmList<AccountEmailRealmEntity>().apply {
                        addAll(guardian.emails?.map { email ->
                            AccountEmailRealmEntity().apply {
                                this.email = email.email
                                this.type = email.type
                                this.isDefault = email.isDefault
                            }
                        } ?: return@apply)
                    }
                }
            }
            // Payment methods become new Realm elements with all ten fields; a null source list
            // gives an empty RealmList.
            realmEntity.paymentMethods = RealmList<AccountPaymentMethodRealmEntity>().apply {
                addAll(type.paymentMethods?.map { paymentMethod ->
                    AccountPaymentMethodRealmEntity().apply {
                        this.type = paymentMethod.type
                        this.number = paymentMethod.number
                        this.userId = paymentMethod.userId
                        this.userName = paymentMethod.userName
                        this.token = paymentMethod.token
                        this.tokenSource = paymentMethod.tokenSource
                        this.isDefault = paymentMethod.isDefault
                        this.expirationDateTime = paymentMethod.expirationDateTime
                        this.currency = paymentMethod.currency
                        this.transactionId = paymentMethod.transactionId
                    }
                } ?: return@apply)
            }
            // When preference is present, its legals list is always non-null in the result, while
            // communication stays null if the source has none.
            realmEntity.preference = type.preference?.let { preference ->
                AccountPreferencesRealmEntity().apply {
                    this.language = preference.language
                    // Legals follow the same empty-on-null rule as the top-level lists; each legal
                    // keeps type, clientId, updateDateTime, isChecked and policy.
                    this.legals = RealmList<AccountLegalRealmEntity>().apply {
                        addAll(preference.legals?.map { legal ->
                            AccountLegalRealmEntity().apply {
                                this.type = legal.type
                                this.clientId = legal.clientId
                                this.updateDateTime = legal.updateDateTime
                                this.isChecked = legal.isChecked
                                this.policy = legal.policy
                            }
                        } ?: return@apply)
                    }
                    this.favouritePlayerId = preference.favouritePlayerId
                    this.communication = preference.communication?.let { communication ->
                        AccountCommunicationRealmEntity().apply {
                            this.enabled = communication.enabled
                        }
                    }
                }
            }
            // Meta information maps only when present; inside it, applications becomes a RealmList
            // and permits stays a single nullable object.
            realmEntity.metaInformation = type.metaInformation?.let { metaInformation ->
                AccountMetaInformationRealmEntity().apply {
                    this.scriptPath = metaInformation.scriptPath
                    this.organizationalUnit = metaInformation.organizationalUnit
                    this.createDateTime = metaInformation.createDateTime
                    this.createClientId = metaInformation.createClientId
                    this.updateDateTime = metaInformation.updateDateTime
                    this.updateClientId = metaInformation.updateClientId
                    this.expireDateTime = metaInformation.expireDateTime
                    this.state = metaInformation.state
                    this.permits = metaInformation.permits?.let { permits ->
                        AccountPermitRealmEntity().apply {
                            this.field = permits.field
                        }
                    }
                    // Three nested RealmLists are built here, and each return@apply exits only its
                    // own list's apply. Example: an application with names null and two
                    // descriptions gives an empty names list, a descriptions list of two, and the
                    // application is still added; applications null gives an empty applications
                    // list.
                    this.applications = RealmList<AccountApplicationRealmEntity>().apply {
                        addAll(metaInformation.applications?.map { application ->
                            AccountApplicationRealmEntity().apply {
                                // A null names list leaves this RealmList empty without affecting
                                // descriptions or the rest of the application.
                                this.names = RealmList<AccountTranslationRealmEntity>().apply {
                                    addAll(
                                        application.names?.map { translation ->
                                            AccountTranslationRealmEntity().apply {
                                                this.language = translation.language
                                                this.key = translation.key
                                                this.text = translation.text
                                            }
                                        } ?: return@apply
                                    )
                                }
                                // Descriptions are built the same way as names, with their own
                                // early exit on null.
                                this.descriptions =
                                    RealmList<AccountTranslationRealmEntity>().apply {
                                        addAll(
                                            application.descriptions?.map { translation ->
                                                AccountTranslationRealmEntity().apply {
                                                    this.language = translation.language
                                                    this.key = translation.key
                                                    this.text = translation.text
                                                }
                                            } ?: return@apply
                                        )
                                    }
                                // url and tag are set after both translation lists; the order has
                                // no effect because each line reads only from application.
                                this.url = application.url
                                this.tag = application.tag
                            }
                        } ?: return@apply)
                    }
                    // The remaining meta information fields are plain values copied one to one,
                    // matching the set copied in mapFrom.
                    this.isVip = metaInformation.isVip
                    this.connector = metaInformation.connector
                    this.directory = metaInformation.directory
                    this.inSwitchBoard = metaInformation.inSwitchBoard
                    this.distinguishedName = metaInformation.distinguishedName
                    this.organizationUser = metaInformation.organizationUser
                }
            }
            // accountId and input close the mapping, as in mapFrom; both methods must list the
            // same fields for a round trip to keep them.
            realmEntity.accountId = type.accountId
            realmEntity.input = type.input
        }
    }
}
