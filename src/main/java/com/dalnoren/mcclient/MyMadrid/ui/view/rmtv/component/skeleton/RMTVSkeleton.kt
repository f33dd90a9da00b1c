/*
 * Shows a loading placeholder for the RMTV screen: one light skeleton schedule row inside the
 * shared skeleton container, previewed within the app theme.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.rmtv.component.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.dalnoren.mcclient.MyMadrid.ui.component.skeleton.SkeletonContainer
import com.lorneza.sdk.core.ui.theme.AppTheme

@Composable
fun RMTVSkeleton(modifier: Modifier = Modifier) {
    SkeletonContainer(modifier = modifier) {
        SkeletonScheduleDataCard()
    }
}

@Preview
@Composable
fun RMTVSkeletonPreview() {
    AppTheme {
        RMTVSkeleton()
    }
}
