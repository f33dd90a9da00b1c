/*
 * Draws the RMTV loading skeleton so it fills all available space over the theme's primary white
 * colour, through one shared instance.
 */
package app.dalnelor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.skeleton.RMTVSkeleton
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

class RMTVSkeletonLambda {

    @Composable
    fun invoke() =
        RMTVSkeleton(modifier = Modifier
            .fillMaxSize()
            .background(CibelesTheme.colors.primaryWhite))

    companion object {
        val instance: RMTVSkeletonLambda = RMTVSkeletonLambda()
    }
}
