/*
 * Packs several unrelated UI callbacks into one one-argument function object, with kind choosing
 * the branch. The two constructor values are captured context, such as a view model, state or
 * callback, and the invoke argument is the event data. Each branch casts all three to the types it
 * expects, so a mismatch between kind and the values passed throws ClassCastException at call
 * time. Branches cover match feed views, a mock login, OAuth activity results, text click routing,
 * lazy HTML list items and swipe offsets. Any kind outside 0 to 9 falls to the spannable-text
 * click branch.
 */
package app.match.coroutines

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.DismissState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.dalnoren.mcclient.MyMadrid.ui.model.ThirdPartyId
import com.dalnoren.mcclient.MyMadrid.ui.view.today.match.MatchItemViewModel
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.ui.view.AuthSignViewModel
import com.lorneza.sdk.auth.ui.view.AuthSignViewModelIntent
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.auth.ui.view.auth.component.model.isUserNotFound
import com.lorneza.sdk.auth.utils.SdkMockUtils
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.shared.util.tryGet
import com.lorneza.sdk.core.ui.component.nativeHtml.HtmlItemContent
import com.lorneza.sdk.core.ui.component.nativeHtml.HtmlItemContentType
import com.lorneza.sdk.core.ui.component.nativeHtml.HtmlItemKey
import com.lorneza.sdk.core.ui.model.text.SpannableTextProperty
import com.lorneza.sdk.core.ui.util.ChildCallback
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.roundToInt
import mockauth.MockAuthSdk
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

class UiEventHandler(
    private val first: Any?,
    private val second: Any?,private val kind: Int
) : (Any?)->Any? {
    /**
     * The result is Any? because branches return different things: view objects, Unit, an Either
     * or an IntOffset. Callers must cast the result to what their kind produces.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = first as MatchItemViewModel
            val evratoId = second as ThirdPartyId.Evrato
            val context = p1 as Context
            viewModel.getExperienceView(context,evratoId)
        }
        1 -> {
            val viewModel = first as MatchItemViewModel
            val onRefresh = second as () -> Unit
            val thirdPartyId = p1 as ThirdPartyId
            // The refresh is requested before onRefresh runs, and the branch returns whatever
            // onRefresh returns.
            viewModel.refreshFeedView(thirdPartyId); onRefresh()
        }
        2 -> {
            val userName = first as String
            val mockSdk = second as MockAuthSdk
            val account = p1 as Account
            SdkMockUtils.setMockLoginUsername(userName)
            // The user type comes from the first account data entry. If data, that entry or its
            // userType is null, UNKNOWN is used.
            val userType = account.data?.get(0)?.userType ?: UserType.UNKNOWN
            // The token is replaced by a copy whose claims differ only in userType, so every other
            // claim is kept.
            mockSdk.sdkToken = mockSdk.sdkToken.copy(
                claims = mockSdk.sdkToken.claims.copy(userType = userType)
            )

            // This branch has no failure path, so it always returns Right(Success).
            Either.Right(Success)
        }
        3 -> {
            val viewModel = first as AuthSignViewModel
            val launcherProvider = second as MutableState<OAuthProvider?>
            val result = p1 as ActivityResult
            when {
                // A cancelled flow only forgets which provider was launched, and no intent is sent
                // to the view model.
                result.resultCode == Activity.RESULT_CANCELED -> launcherProvider.value = null
                else -> {
                    // The provider stored when the launcher was started decides how the returned
                    // Intent is parsed.
                    when (launcherProvider.value) {
                        OAuthProvider.APPLE -> {
                            val response =
                                if (result.data != null) AuthorizationResponse.fromIntent(
                                    result.data!!
                                ) else null
                            val exception =
                                AuthorizationException.fromIntent(result.data)
                            // A parsed response takes precedence over an exception. If neither is
                            // present, no intent is sent.
                            when {
                                response != null -> viewModel.sendIntent(
                                    AuthSignViewModelIntent.AppleLoginCompleted.Success(
                                        authorizationCode = response.authorizationCode,
                                        state = response.state,
                                        idToken = response.accessToken
                                    )
                                )
                                exception != null -> viewModel.sendIntent(
                                    AuthSignViewModelIntent.AppleLoginCompleted.Error(
                                        exception
                                    )
                                )
                            }
                        }
                        OAuthProvider.GOOGLE -> {
                            val account: GoogleSignInAccount? =
                                if (result.data != null) ({
                                    GoogleSignIn.getSignedInAccountFromIntent(result.data)
                                        .getResult(ApiException::class.java)
                                }.tryGet()) else null
                            // Success needs both an account and a server auth code. A missing data
                            // Intent, a null account and a null code all lead to the same Error
                            // intent.
                            if (account?.serverAuthCode != null) {
                                viewModel.sendIntent(
                                    AuthSignViewModelIntent.GoogleLoginCompleted.Success(
                                        account = account
                                    )
                                )
                            } else {
                                viewModel.sendIntent(
                                    AuthSignViewModelIntent.GoogleLoginCompleted.Error(
                                        RuntimeException(
                                            "Not account retrieve"
                                        )
                                    )
                                )
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                    // The provider is cleared after every non-cancelled result, including
                    // providers with no branch, so each launch must store its provider again.
                    launcherProvider.value = null
                }
            }
            // The explicit Unit makes the branch result Unit whichever inner path ran.
            Unit
        }
        4 -> {
            val clearFocus = first as ChildCallback
            val onAuthProviderButtonClick = second as (OAuthProvider)->Unit
            val provider = p1 as OAuthProvider
            // Focus is cleared before the chosen provider is forwarded to the click handler.
            clearFocus.invoke.invoke(); onAuthProviderButtonClick(provider)
        }
        5 -> {
            val onEmailClick = first as ((String) -> Unit)?
            val onPhoneClick = second as ((String) -> Unit)?
            val property = p1 as SpannableTextProperty
            // Only the keys EMAIL and PHONE are routed. A null callback or any other key leaves
            // the click ignored.
            when (property.key) {
                "EMAIL" -> onEmailClick?.invoke(property.value)
                "PHONE" -> onPhoneClick?.invoke(property.value)
                else -> {
                    // Do nothing
                }
            }
            Unit
        }
        6 -> {
            val authMailState = first as AuthMailState
            val onSendEmailVerification = second as () -> Unit
            val onDismiss = p1 as () -> Unit
            // A found user gets the verification send first and then the state moves to its
            // re-sent step. A user-not-found state only runs onDismiss.
            if (!authMailState.isUserNotFound()) {
                onSendEmailVerification()
                authMailState.goToReSent()
            } else {
                onDismiss()
            }
        }
        7 -> {
            val content = first as AnnotatedString
            val onUrlClick = second as (String) -> Unit
            val offset = p1 as Int
            // Passing the offset as both start and end selects url_tag annotations that cover that
            // character. For example, a click at offset 7 inside a url_tag span over 4..12 hands
            // that span's item to onUrlClick. If spans overlap, only the first is used.
            content.getStringAnnotations(
                "url_tag",
                offset,
                offset
            ).firstOrNull()?.let { annotatedString ->
                onUrlClick.invoke(annotatedString.item)
            }
            Unit
        }
        8 -> {
            val items = first as ImmutableList<*>
            val style = second as TextStyle
            val scope = p1 as LazyListScope
            // This adds one lazy item per list entry. With a null key, items are identified by
            // position, and they all share one content type built from HtmlItemKey and the list.
            scope.items(
                count = items.size,
                key = null,
                contentType = HtmlItemContentType(HtmlItemKey, items),
                itemContent = composableLambdaInstance(-632812321, true, HtmlItemContent(items, style))
            )
        }
        9 -> {
            val state = first as DismissState
            val orientation = second as Orientation
            val density = p1 as Density
            val offset = state.offset.value
            // roundToInt throws on NaN, so a NaN offset is treated as 0. For example, 12.6 becomes
            // 13 and -3.4 becomes -3.
            val offsetRounded = if (offset.isNaN()) 0 else offset.roundToInt()
            // The offset moves only along the given axis, and the other coordinate stays 0.
            when (orientation) {
                Orientation.Vertical -> IntOffset(x = 0, y = offsetRounded)
                Orientation.Horizontal -> IntOffset(x = offsetRounded, y = 0)
            }
        }
        else -> {
            val annotatedText = first as AnnotatedString
            val text = second as UiText.Spannable
            val offset = p1 as Int
            // Annotations of any tag at the clicked offset are checked, and only the first is
            // used. A property matches when its value equals the annotation item and its key
            // equals the annotation tag. The match is passed to text.onClick. Null properties or
            // no match does nothing.
            annotatedText.getStringAnnotations(
                offset,
                offset
            ).firstOrNull()?.let { annotatedString ->
                text.properties?.find { it.value == annotatedString.item && it.key == annotatedString.tag }
                    ?.let(text.onClick)
            }
            Unit
        }
    }
}
