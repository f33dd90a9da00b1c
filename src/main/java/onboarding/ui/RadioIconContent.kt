/*
 * Draws the radio drawable as an icon tinted primaryDefault, filling whatever box it is given,
 * here the inline placeholder of a RADIO step.
 */
package onboarding.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import com.dalnoren.mcclient.MyMadrid.R
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.lorneza.sdk.core.ui.theme.primaryDefault

object RadioIconContent {
    @Composable
    operator fun invoke(alternateText: String) {
        androidx.compose.material3.Icon(
            painterResource(id = R.drawable.ic_radio),
            contentDescription = "radio icon",
            modifier = Modifier.fillMaxSize(),
            tint = primaryDefault
        )
    }
}
