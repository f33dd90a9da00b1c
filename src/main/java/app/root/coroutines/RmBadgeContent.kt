/*
 * Composable that fills its parent and centres the badge drawable at a fixed 251 by 360 dp, tinted
 * with the theme's primary colour.
 */
package app.root.coroutines

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnoren.mcclient.MyMadrid.R
import com.lorneza.sdk.core.ui.theme.primaryDefault

object RmBadgeContent {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The fixed dp size keeps the badge the same size whatever the parent is; fillMaxSize
            // on the box only decides where it sits.
            Icon(
                painter = painterResource(id = R.drawable.ic_rm_badge),
                contentDescription = "rm badge",
                modifier = Modifier
                    .width(251.dp)
                    .height(360.dp),
                tint = primaryDefault,
            )
        }
    }
}
