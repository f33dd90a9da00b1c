/*
 * Serves canned account data and account-mapping lookups by matching an input string against fixed
 * e-mail addresses, numbers and literals. The Account values are built once, when the object is
 * first used, so their random ids stay fixed. Every mapping response is rebuilt on each call, with
 * new random ids. getUserAccountDataMock always answers Either.Right. getUserAccountMappingMock
 * turns some inputs into Either.Left failures, then falls back to the shared mockRegisteredUsers
 * list before answering NotFound. Some keys, such as MOCK_MEMBER_NUMBER and the social address,
 * select matching cases in both lookups.
 */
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

@VisibleForTesting
object SdkMockUtils {

    /**
     * Only the fallback branch of getUserAccountMappingMock reads this list: an id held here gets
     * a MEMBER mapping instead of NotFound. Nothing in this object adds to it, and because it
     * lives on a singleton, its entries last for the whole process unless removed.
     */
    internal val mockRegisteredUsers = arrayListOf<String>()

    internal var mockLoginUsername = ""

    /**
     * Changing this value moves memberAccount and its data-lookup branch. The mapping lookup's
     * "9999998" case is a separate literal, so it would stop matching.
     */
    const val MOCK_MEMBER_NUMBER = "9999998"

    /**
     * getUserAccountDataMock has no branch for this address, so it reaches the else branch and
     * gets madridistaRegisteredCompleted. In the mapping lookup it gets a single REGISTERED
     * mapping.
     */
    const val MOCK_REGISTERED_EMAIL = "tester01@club.example"

    /**
     * Maps to madridistaRegisteredCompleted, the same Account the else branch returns, and to a
     * single REGISTERED mapping.
     */
    const val MOCK_REGISTERED2_EMAIL = "madridistaRegisteredCompleted@mail.example"

    /**
     * Selects madridistaOnboardingPending, whose name and surname are empty, and a single
     * REGISTERED mapping.
     */
    const val MOCK_REGISTERED3_EMAIL = "madridistaOnboardingPending@mail.example"

    const val MOCK_REGISTERED4_EMAIL = "madridistaPremiumOnboardingPending@mail.example"

    /**
     * An alias with the same value as MOCK_REGISTERED4_EMAIL, not a separate key. Any branch
     * written with either name matches the same input.
     */
    const val MOCK_PAIDFAN_EMAIL = MOCK_REGISTERED4_EMAIL

    /**
     * Shared by madridistaRegisteredCompleted. The arguments are positional, so each one's meaning
     * depends on the AccountPaymentMethod constructor order.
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
     * Built once, when the object is first initialised, so its random id stays fixed for
     * the rest of the process and every lookup returns this same instance. It is also the answer
     * for any unlisted name in getUserAccountDataMock.
     */
    val madridistaRegisteredCompleted = Account(
        null,
        listOf(
            AccountData(
                id = UUID.randomUUID().toString(),
                tier = TierType.MADRIDISTA_PREMIUM,
                paymentMethods = listOf(
                    accountPaymentMethod
                ),
                emails = listOf(
                    AccountEmail(
                        email = "userRegisteredCompleted@mail.example",
                        isDefault = true
                    )
                ),
                phones = listOf(
                    AccountPhone(
                        type = "home",
                        number = "666666666",
                        isDefault = true
                    )
                ),
                addresses = listOf(
                    AccountAddress(
                        streetType = "street",
                        streetName = "Sesame Street",
                        number = "123",
                        floor = "3",
                        door = "B",
                        type = "home",
                        isDefault = true,
                        postalCode = "30012",
                        city = "New York City",
                        state = "NY",
                        country = "US"
                    )
                ),
                preference = AccountPreferences(
                    communication = AccountCommunication(
                        enabled = true,
                        notifications = hashMapOf(
                            Pair(
                                SquadNotification.FIRST_SQUAD,
                                PreferencesNotification(
                                    general = true
                                )
                            )
                        )
                    ),
                    language = "es-ES",
                    theme = "dark"
                ),
                birthDateTime = "1985-09-20T00:00:00.00Z",
                name = "Fernando",
                surname = "Pereira",
                number = "userRegisteredCompleted@mail.example",
                userType = UserType.PAID
            )
        )
    )

    /**
     * A registered user with empty name and surname. Its number string is the same as
     * madridistaRegisteredCompleted's, so the two can't be told apart by number.
     */
    val madridistaOnboardingPending = Account(
        null,
        listOf(
            AccountData(
                id = UUID.randomUUID().toString(),
                name = "",
                surname = "",
                number = "userRegisteredCompleted@mail.example",
                userType = UserType.REGISTERED
            )
        )
    )

    /**
     * A free-tier account with empty names and metadata state ENABLED_WITHOUT_PASSWORD, the same
     * state the mapping lookup gives to this address. Only state is named in the metadata; the
     * leading arguments are positional.
     */
    val madridistaSocial = Account(
        null,
        listOf(
            AccountData(
                id = UUID.randomUUID().toString(),
                tier = TierType.MADRIDISTA_FREE,
                name = "",
                surname = "",
                userType = UserType.REGISTERED,
                metaInformation = AccountMetaInformation(
                    null,
                    null,
                    null,
                    "",
                    state = AccountState.ENABLED_WITHOUT_PASSWORD
                ),
                number = "userRegisteredCompleted@mail.example"
            )
        )
    )

    /**
     * Its number is MOCK_MEMBER_NUMBER, the same value that selects it in
     * getUserAccountDataMock and in the "9999998" mapping case.
     */
    val memberAccount =
        Account(
            null,
            listOf(
                AccountData(
                    id = UUID.randomUUID().toString(),
                    tier = TierType.MEMBER,
                    name = "Socio",
                    surname = "socio test",
                    userType = UserType.MEMBER,
                    number = MOCK_MEMBER_NUMBER
                )
            )
        )

    /**
     * Picks an Account by exact string match; Kotlin's when takes the first equal branch. No
     * branch yields Either.Left, so any input, even an empty one, gets an account. For example,
     * "80552956" has a PAID mapping but no branch here, so it falls to else and gets
     * madridistaRegisteredCompleted, whose userType is also PAID.
     */
    internal fun getUserAccountDataMock(userName: String): Either<Failure, Account> =
        when (userName) {
            MOCK_REGISTERED2_EMAIL -> {
                Either.Right(madridistaRegisteredCompleted)
            }
            MOCK_REGISTERED3_EMAIL -> {
                Either.Right(madridistaOnboardingPending)
            }
            // Reached for the REGISTERED4 address, since this constant equals it. REGISTERED3 is
            // tested first but differs, so no earlier branch takes this input.
            MOCK_PAIDFAN_EMAIL -> {
                Either.Right(madridistaOnboardingPending)
            }
            // The key here is a member number, not an address. It returns memberAccount, whose
            // MEMBER type matches the mapping lookup's answer for the same value.
            MOCK_MEMBER_NUMBER -> {
                Either.Right(memberAccount)
            }
            "madridista.social@mail.example" -> {
                // The mapping lookup gives this same address two ENABLED_WITHOUT_PASSWORD
                // mappings, matching madridistaSocial's state.
                Either.Right(madridistaSocial)
            }
            else -> Either.Right(madridistaRegisteredCompleted)
        }

    /**
     * Fixed literals are checked first, then the four registered constants, then
     * mockRegisteredUsers; anything else is NotFound. Each success is rebuilt per call, so mapping
     * ids change between calls even for the same input.
     */
    internal fun getUserAccountMappingMock(accountId: String): Either<Failure, AccountMappings> {
        Timber.d("Checking users for $accountId...")
        return when (accountId) {
            "employee01@club.example" -> {
                // A single mapping whose userType string comes from UserType.EMPLOYEE. The data
                // lookup has no branch for this address and returns madridistaRegisteredCompleted.
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        size = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            accountId = accountId,
                            userType = UserType.EMPLOYEE.toTypeString()
                        )
                    )
                ))
            }
            "80552956" -> {
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        size = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            accountId = accountId,
                            userType = UserType.PAID.toTypeString()
                        )
                    )
                ))
            }
            "9999998" -> {
                // Answers MEMBER, the same type memberAccount carries in the data lookup.
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        size = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            accountId = accountId,
                            userType = UserType.MEMBER.toTypeString()
                        )
                    )
                ))
            }
            "madridista.created@mail.example" -> {
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        size = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            accountId = accountId,
                            input = "socialTest-$accountId",
                            userType = UserType.REGISTERED.toTypeString(),
                            state = AccountState.CREATED.toStateString()
                        ),
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            accountId = accountId,
                            input = accountId,
                            userType = UserType.REGISTERED.toTypeString(),
                            state = AccountState.CREATED.toStateString()
                        )
                    )
                ))
            }
            "madridista.social@mail.example" -> {
                // Same two-entry shape as the created case, but with state
                // ENABLED_WITHOUT_PASSWORD.
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        size = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            accountId = accountId,
                            input = "socialTest-$accountId",
                            userType = UserType.REGISTERED.toTypeString(),
                            state = AccountState.ENABLED_WITHOUT_PASSWORD.toStateString()
                        ),
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            accountId = accountId,
                            input = accountId,
                            userType = UserType.REGISTERED.toTypeString(),
                            state = AccountState.ENABLED_WITHOUT_PASSWORD.toStateString()
                        )
                    )
                ))
            }
            "madridista.differentIds@mail.example" -> {
                // Here the two entries differ in accountId instead: the second uses "socialTest-"
                // plus the input, and neither sets input. Code comparing accountIds across the
                // entries sees two different accounts.
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        size = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            accountId = accountId,
                            userType = UserType.REGISTERED.toTypeString(),
                            state = AccountState.ENABLED_WITHOUT_PASSWORD.toStateString()
                        ),
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            accountId = "socialTest-$accountId",
                            userType = UserType.REGISTERED.toTypeString(),
                            state = AccountState.ENABLED_WITHOUT_PASSWORD.toStateString()
                        )
                    )
                ))
            }
            "madridista.failure.credential@mail.example" -> {
                // From here on, addresses yield failures instead of data. Each wraps a default
                // ErrorResponse, except the JSON parser case, which carries none; this one is
                // BadRequest.
                Either.Left(NetworkFailure.BadRequest(ErrorResponse()))
            }
            "madridista.error.withBody@mail.example" -> {
                // A parsing failure with no response body attached.
                Either.Left(ResponseFailure.JsonParser)
            }
            "madridista.genericError@mail.example" -> {
                // Reported as a connection failure even though no request is made.
                Either.Left(NetworkFailure.Connection(ErrorResponse()))
            }
            "madridista.internalError@mail.example" -> {
                Either.Left(NetworkFailure.InternalServer(ErrorResponse()))
            }
            "madridista.service.unavailable@mail.example" -> {
                Either.Left(NetworkFailure.ServiceUnavailable(ErrorResponse()))
            }

            // The four registered constants share one branch. Because MOCK_PAIDFAN_EMAIL equals
            // MOCK_REGISTERED4_EMAIL, the paid-fan address also gets this plain REGISTERED
            // mapping.
            MOCK_REGISTERED2_EMAIL,
            MOCK_REGISTERED3_EMAIL,
            MOCK_REGISTERED4_EMAIL,
            MOCK_REGISTERED_EMAIL -> {
                Either.Right(AccountMappings(
                    pageable = Pageable(
                        size = "1",
                        totalElements = "1"
                    ),
                    data = listOf(
                        AccountMapping(
                            id = UUID.randomUUID().toString(),
                            accountId = accountId,
                            userType = UserType.REGISTERED.toTypeString()
                        )
                    )
                ))
            }
            else -> {
                Timber.d("Checking temporal registered users for $accountId...")
                // contains compares with equals over the list, so an id added with different case
                // or spacing is not found.
                if (mockRegisteredUsers.contains(accountId)) {
                    // Ids found in the list are mapped as MEMBER, not REGISTERED.
                    Either.Right(
                        AccountMappings(
                            pageable = Pageable(
                                size = "1",
                                totalElements = "1"
                            ),
                            data = listOf(
                                AccountMapping(
                                    id = UUID.randomUUID().toString(),
                                    accountId = accountId,
                                    userType = UserType.MEMBER.toTypeString()
                                )
                            )
                        )
                    )
                } else {
                    // Anything unmatched, including an empty id, ends as NotFound with code "404".
                    Either.Left(NetworkFailure.NotFound(ErrorResponse(code = "404")))
                }
            }
        }
    }
}
