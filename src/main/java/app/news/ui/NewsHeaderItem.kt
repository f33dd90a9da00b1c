/*
 * Draws the news section heading as one full-width text row on the theme background, using the
 * label colour and the h4SmallBold style.
 */
package app.news.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

object NewsHeaderItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(CibelesTheme.colors.bg)
                    .padding(
                        start = dimensionResource(R.dimen.screen_padding_horizontal),
                        top = dimensionResource(R.dimen.screen_padding_top),
                        end = dimensionResource(R.dimen.screen_padding_horizontal),
                        bottom = dimensionResource(R.dimen.screen_padding_bottom_half),
                    ),
            text = stringResource(R.string.header_news),
            color = CibelesTheme.colors.label,
            style = CibelesTheme.typography.h4SmallBold,
        )
    }
}
