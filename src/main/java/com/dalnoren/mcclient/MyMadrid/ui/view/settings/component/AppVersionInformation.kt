/*
 * Composable that shows the app version and build number as small gray text, with a build-variant
 * label prepended outside production.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.dalnoren.mcclient.MyMadrid.ui.util.isPrd
import com.lorneza.sdk.core.shared.extension.capitalize
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.theme.grayScaleMedium
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
internal fun AppVersionInformation(
    modifier: Modifier = Modifier,
    overlayExecutor: OverlayExecutor,
    style: TextStyle = CibelesTheme.typography.textSmall.copy(
        color = grayScaleMedium,
        fontSize = 12.sp
    )
) {
    // Flavor and build type prefix, shown only outside production
    val env = remember {
        // Remember with no keys evaluates isPrd() once and keeps the string across recompositions;
        // the trailing space separates the label from the version.
        if (!isPrd()) "proGooglePlay" + "${"release".capitalize()} " else ""
    }

    // The default style is small gray 12sp text, and a caller can replace it.
    Text(
        text = "${env}10.1.7 (Build 2012211765)",
        modifier = modifier,
        style = style
    )
}
