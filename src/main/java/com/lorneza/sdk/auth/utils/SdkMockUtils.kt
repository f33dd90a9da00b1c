package com.lorneza.sdk.auth.utils

import androidx.annotation.VisibleForTesting
import com.lorneza.sdk.auth.data.network.response.account.PreferencesNotification
import com.lorneza.sdk.auth.data.network.response.account.SquadNotification
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.auth.domain.model.account.AccountAddress
import com.lorneza.sdk.auth.domain.model.account.AccountCommunication
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.AccountEmail
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.AccountMappings
import com.lorneza.sdk.auth.domain.model.account.AccountMetaInformation
import com.lorneza.sdk.auth.domain.model.account.AccountPaymentMethod
import com.lorneza.sdk.auth.domain.model.account.AccountPhone
import com.lorneza.sdk.auth.domain.model.account.AccountPreferences
import com.lorneza.sdk.auth.domain.model.account.AccountState
import com.lorneza.sdk.auth.domain.model.account.Pageable
import com.lorneza.sdk.auth.domain.model.account.TierType
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toStateString
import com.lorneza.sdk.auth.domain.model.account.toTypeString
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.response.ErrorResponse
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import com.lorneza.sdk.core.domain.ResponseFailure
import java.util.UUID
import timber.log.Timber

/**
 * Lint flags uses of this object outside tests; every account and mapping below is a fixed fixture
 * built from literals in this file.
 */
@VisibleForTesting
object SdkMockUtils {

    /**
     * Ids added here make the fallback branch of getUserAccountMappingMock answer with one MEMBER
     * mapping instead of a NotFound failure. Only contains is checked, so adding an id twice
     * changes nothing.
     */
    internal val mockRegisteredUsers = arrayListOf<String>()

    internal var mockLoginUsername = ""

    const val MOCK_MEMBER_NUMBER = "9999998"

    const val MOCK_REGISTERED_EMAIL = "tester01@club.example"

    const val MOCK_REGISTERED2_EMAIL = "madridistaRegisteredCompleted@mail.example"

    const val MOCK_REGISTERED3_EMAIL = "madridistaOnboardingPending@mail.example"

    const val MOCK_REGISTERED4_EMAIL = "madridistaPremiumOnboardingPending@mail.example"

    /**
     * Holds the same address as MOCK_REGISTERED4_EMAIL, so any when branch keyed on one also
     * matches the other.
     */
    const val MOCK_PAIDFAN_EMAIL = MOCK_REGISTERED4_EMAIL

    /**
     * One shared instance, reused inside madridistaRegisteredCompleted.
     */
    val accountPaymentMethod = AccountPaymentMethod(
        "credit_card",
        null,
        null,
        null,
        null,
        null,
        true,
        "2022-09-20T00:00:00.00Z",
        null,
        null
    )

    /**
     * Built once, when the object is first initialised, so its random accountId stays fixed for
     * the rest of the process and every lookup returns this same instance. It is also the answer
     * for any unlisted name in getUserAccountDataMock.
     */
    val madridistaRegisteredCompleted = Account(
        null,
        listOf(
            AccountData(
                accountId = UUID.randomUUID().toString(),
                tier = TierType.MADRIDISTA_PREMIUM,
                paymentMethods = listOf(
                    accountPaymentMethod
                ),
                emails = listOf(
                    AccountEmail(
                        address = "userRegisteredCompleted@mail.example",
                        validated = true
                    )
                ),
                phones = listOf(
                    AccountPhone(
                        type = "home",
                        canonical = "666666666",
                        validated = true
                    )
                ),
                addresses = listOf(
                    AccountAddress(
                        id = "street",
                        addressLine1 = "Sesame Street",
                        addressLine2 = "123",
                        addressLine3 = "3",
                        addressLine4 = "B",
                        type = "home",
                        validated = true,
                        zipCode = "30012",
                        city = "New York City",
                        region = "NY",
                        countryCode = "US"
                    )
                ),
                preferences = AccountPreferences(
                    channel = AccountCommunication(
                        granted = true,
                        info = hashMapOf(
                            Pair(
                                SquadNotification.FIRST_SQUAD,
                                PreferencesNotification(
                                    text = false,
                                    email = true,
                                    push = true,
                                    voice = false,
                                    mobileApp = false,
                                    photos = false
                                )
                            )
                        )
                    ),
                    language = "es-ES",
                    theme = "dark"
                ),
                dateOfBirth = "1985-09-20T00:00:00.00Z",
                firstName = "Fernando",
                lastName = "Pereira",
                primaryMemberId = "userRegisteredCompleted@mail.example",
                type = UserType.PAID
            )
        )
    )

    val madridistaOnboardingPending = Account(
        null,
        listOf(
            AccountData(
                accountId = UUID.randomUUID().toString(),
                firstName = "",
                lastName = "",
                primaryMemberId = "userRegisteredCompleted@mail.example",
                type = UserType.REGISTERED
            )
        )
    )

    /**
     * Social-style account: its user state is ENABLED_WITHOUT_PASSWORD. This matches the mapping
     * returned for the same address in getUserAccountMappingMock.
     */
    val madridistaSocial = Account(
        null,
        listOf(
            AccountData(
                accountId = UUID.randomUUID().toString(),
                tier = TierType.MADRIDISTA_FREE,
                firstName = "",
                lastName = "",
                type = UserType.REGISTERED,
                metaInformation = AccountMetaInformation(
                    null,
                    null,
                    null,
                    "",
                    userState = AccountState.ENABLED_WITHOUT_PASSWORD
                ),
                primaryMemberId = "userRegisteredCompleted@mail.example"
            )
        )
    )

    /**
     * Its primaryMemberId is MOCK_MEMBER_NUMBER, the same value that selects it in
     * getUserAccountDataMock and in the "9999998" mapping case.
     */
    val memberAccount =
        Account(
            null,
            listOf(
                AccountData(
                    accountId = UUID.randomUUID().toString(),
                    tier = TierType.MEMBER,
                    firstName = "Socio",
                    lastName = "socio test",
                    type = UserType.MEMBER,
                    primaryMemberId = MOCK_MEMBER_NUMBER
                )
            )
        )

    /**
     * Never returns a Left. Every name yields a Right, and any name not listed falls back to
     * madridistaRegisteredCompleted.
     */
    internal fun getUserAccountDataMock(userName: String): Either<Failure, Account> =
        when (userName) {
            MOCK_REGISTERED2_EMAIL -> {
                Either.Right(madridistaRegisteredCompleted)
            }
            MOCK_REGISTERED3_EMAIL -> {
                Either.Right(madridistaOnboardingPending)
            }
            // MOCK_REGISTERED4_EMAIL also reaches this branch, because both constants hold one
            // address.
            MOCK_PAIDFAN_EMAIL -> {
                Either.Right(madridistaOnboardingPending)
            }
            MOCK_MEMBER_NUMBER -> {
                Either.Right(memberAccount)
            }
            "madridista.social@mail.example" -> {
                Either.Right(madridistaSocial)
            }
            else -> Either.Right(madridistaRegisteredCompleted)
        }

    /**
     * Cases match login emails and member numbers. Branches are tried top to bottom and the first
     * match wins. Unlike the account fixtures, every call builds fresh AccountMapping ids with
     * UUID.randomUUID, so ids differ from one call to the next.
     */
    internal fun getUserAccountMappingMock(accountId: String): Either<Failure, AccountMappings> {
        Timber.d("Checking users for $accountId...")
        return when (accountId) {
            "employee01@club.example" -> {
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        numberOfElements = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            localId = accountId,
                            type = UserType.EMPLOYEE.toTypeString()
                        )
                    )
                ))
            }
            "80552956" -> {
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        numberOfElements = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            localId = accountId,
                            type = UserType.PAID.toTypeString()
                        )
                    )
                ))
            }
            "9999998" -> {
                // Holds the same value as MOCK_MEMBER_NUMBER. If the two drift apart, member
                // logins reach the else branch and get NotFound unless the number is in
                // mockRegisteredUsers.
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        numberOfElements = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            localId = accountId,
                            type = UserType.MEMBER.toTypeString()
                        )
                    )
                ))
            }
            "madridista.created@mail.example" -> {
                // Two entries for one address, both CREATED: one carries a "socialTest-" prefixed
                // email and one the plain address. Callers therefore get a two-entry result to
                // resolve.
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        numberOfElements = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            localId = accountId,
                            email = "socialTest-$accountId",
                            type = UserType.REGISTERED.toTypeString(),
                            state = AccountState.CREATED.toStateString()
                        ),
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            localId = accountId,
                            email = accountId,
                            type = UserType.REGISTERED.toTypeString(),
                            state = AccountState.CREATED.toStateString()
                        )
                    )
                ))
            }
            "madridista.social@mail.example" -> {
                // Same two-entry shape as the case above, but both entries are
                // ENABLED_WITHOUT_PASSWORD.
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        numberOfElements = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            localId = accountId,
                            email = "socialTest-$accountId",
                            type = UserType.REGISTERED.toTypeString(),
                            state = AccountState.ENABLED_WITHOUT_PASSWORD.toStateString()
                        ),
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            localId = accountId,
                            email = accountId,
                            type = UserType.REGISTERED.toTypeString(),
                            state = AccountState.ENABLED_WITHOUT_PASSWORD.toStateString()
                        )
                    )
                ))
            }
            "madridista.differentIds@mail.example" -> {
                // Here the two entries differ in localId rather than in email, and neither sets an
                // email.
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        numberOfElements = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            localId = accountId,
                            type = UserType.REGISTERED.toTypeString(),
                            state = AccountState.ENABLED_WITHOUT_PASSWORD.toStateString()
                        ),
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            localId = "socialTest-$accountId",
                            type = UserType.REGISTERED.toTypeString(),
                            state = AccountState.ENABLED_WITHOUT_PASSWORD.toStateString()
                        )
                    )
                ))
            }
            "madridista.failure.credential@mail.example" -> {
                // Each address from here down yields a specific failure, so every error path can
                // be reached by typing that address at login.
                Either.Left(NetworkFailure.BadRequest(ErrorResponse()))
            }
            "madridista.error.withBody@mail.example" -> {
                Either.Left(ResponseFailure.JsonParser)
            }
            "madridista.genericError@mail.example" -> {
                Either.Left(NetworkFailure.Connection(ErrorResponse()))
            }
            "madridista.internalError@mail.example" -> {
                Either.Left(NetworkFailure.InternalServer(ErrorResponse()))
            }
            "madridista.service.unavailable@mail.example" -> {
                Either.Left(NetworkFailure.ServiceUnavailable(ErrorResponse()))
            }

            // Comes after the special addresses. All four constants map to a single REGISTERED
            // entry with no state. MOCK_PAIDFAN_EMAIL lands here too, through
            // MOCK_REGISTERED4_EMAIL.
            MOCK_REGISTERED2_EMAIL,
            MOCK_REGISTERED3_EMAIL,
            MOCK_REGISTERED4_EMAIL,
            MOCK_REGISTERED_EMAIL -> {
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        numberOfElements = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            localId = accountId,
                            type = UserType.REGISTERED.toTypeString()
                        )
                    )
                ))
            }
            else -> {
                Timber.d("Checking temporal registered users for $accountId...")
                // A hit returns type MEMBER, not REGISTERED, whatever the id looks like.
                if (mockRegisteredUsers.contains(accountId)) {
                    Either.Right(
                        AccountMappings(
                            pageable = Pageable(
                                numberOfElements = "1",
                                totalElements = "1"
                            ),
                            data = listOf(
                                AccountMapping(
                                    id = UUID.randomUUID().toString(),
                                    localId = accountId,
                                    type = UserType.MEMBER.toTypeString()
                                )
                            )
                        )
                    )
                } else {
                    // Ids that are neither listed above nor in mockRegisteredUsers end here, with
                    // code "404".
                    Either.Left(NetworkFailure.NotFound(ErrorResponse(code = "404")))
                }
            }
        }
    }
}
