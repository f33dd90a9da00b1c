/*
 * Shows a settings section heading from a string resource. It is padded by the large dimension on
 * both sides and the medium dimension on top, and uses the theme's h3 bold style tinted with its
 * title color.
 */
package app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.dalnoren.mcclient.MyMadrid.R as GeneralR
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

/**
 * Because it is declared on ColumnScope, it can only be called inside a Column's content.
 */
@Composable
fun ColumnScope.SettingsSectionTitle(titleRes: Int) {
    Text(
        modifier = Modifier.padding(
            start = dimensionResource(id = GeneralR.dimen.padding_large),
            end = dimensionResource(id = GeneralR.dimen.padding_large),
            top = dimensionResource(id = GeneralR.dimen.padding_medium),
        ),
        text = stringResource(id = titleRes),
        style = CibelesTheme.typography.h3MediumBold.copy(
            color = CibelesTheme.colors.title
        )
    )
}
