/*
 * Builds scaffold body content that hosts the home navigation graph inside whatever padding the
 * caller passes in.
 */
package app.home.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.dalnoren.mcclient.MyMadrid.ui.navigation.flow.HomeNavGraph

/**
 * Each call captures one controller, and the lambda applies the received PaddingValues as a
 * padding modifier on HomeNavGraph.
 */
internal fun HomeScaffoldContent(
    navController: NavHostController,
): @Composable (PaddingValues) -> Unit = {
    HomeNavGraph(
        modifier = Modifier.padding(it),
        navController = navController,
    )
}
