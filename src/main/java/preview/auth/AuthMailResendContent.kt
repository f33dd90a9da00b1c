/*
 * Shows resend instructions only once the mail state reports the mail as sent, and adds a
 * countdown line while resendCountdown is nonzero. The counter is read as longValue during
 * composition, so whatever code updates it drives recomposition here.
 */
package preview.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthMailState
import com.lorneza.sdk.auth.ui.view.auth.component.model.isSent
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
internal fun AuthMailResendContent(
    authMailState: AuthMailState,
    resendCountdown: MutableLongState,
) {
                // Any state that is not sent renders nothing at all.
                if (authMailState.isSent) {
                        // Bottom padding collapses to zero while a countdown shows, because the
                        // countdown line brings its own vertical padding; with countdown 30 the
                        // bottom is 0dp, and with 0 the full resend padding goes below this text
                        // instead.
                        Text(
                            modifier = Modifier.padding(
                                top = dimensionResource(R.dimen.auth_mail_resend_padding),
                                bottom = if (resendCountdown.longValue != 0L) 0.dp else dimensionResource(R.dimen.auth_mail_resend_padding)
                            ),
                            text = stringResource(R.string.you_activate_account_resend_mail_text),
                            color = CibelesTheme.colors.body,
                            style = CibelesTheme.typography.textSmall
                        )
                        // Any nonzero value, negative included, shows this line, with the value
                        // passed as the format argument.
                        if (resendCountdown.longValue != 0L) {
                                Text(
                                    modifier = Modifier.padding(
                                        vertical = dimensionResource(R.dimen.auth_mail_countdown_padding)
                                    ),
                                    text = stringResource(
                                        R.string.you_activate_account_resend_mail_countdown,
                                        resendCountdown.longValue
                                    ),
                                    color = CibelesTheme.colors.title,
                                    style = CibelesTheme.typography.linkSemiBoldMedium
                                )
                        }
                }
}
