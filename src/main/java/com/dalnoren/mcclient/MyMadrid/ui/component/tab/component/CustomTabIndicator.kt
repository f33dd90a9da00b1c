/*
 * Draws the highlight for the selected tab and picks its shape from the tab bar's style. ROUNDED
 * fills the tab's area as a rounded block behind it. UNDERLINE and DEFAULT draw a thin bar whose
 * placement comes from a tabIndicatorOffset overload that also takes the bar and tab data. Each
 * branch uses the theme's primary color and a zIndex of -1.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.tab.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabBarData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.CustomTabData
import com.dalnoren.mcclient.MyMadrid.ui.component.tab.model.TabBarStyle
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

@Composable
fun CustomTabIndicator(
    tabPosition: TabPosition,
    customTabBarData: CustomTabBarData,
    customTabData: CustomTabData,
) {
    Box(
        modifier = when (customTabBarData.tabBarStyle) {
            // The indicator fills the whole area placed by tabIndicatorOffset, so its size follows
            // the tab's position and width; clipping before background gives the fill its rounded
            // shape.
            TabBarStyle.ROUNDED -> with(TabRowDefaults) {
                Modifier
                    .tabIndicatorOffset(tabPosition)
            }
                .fillMaxSize()
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.space_rounded_size_4_x)))
                .zIndex(-1f)
                .background(color = CibelesTheme.colors.primaryDefault)
            // Unlike ROUNDED, the offset here also gets the bar and tab data, and the height is
            // fixed by a dimension resource instead of filling the tab.
            TabBarStyle.UNDERLINE -> with(TabRowDefaults) {
                Modifier
                    .tabIndicatorOffset(tabPosition,
                                        customTabBarData,
                                        customTabData)
            }
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.space_size_4_x))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.space_rounded_size_2_x)))
                .zIndex(-1f)
                .offset(y = 0.dp)
                .background(color = CibelesTheme.colors.primaryDefault)
            // Same as UNDERLINE but with no clip, so the bar keeps square corners.
            TabBarStyle.DEFAULT -> with(TabRowDefaults) {
                Modifier
                    .tabIndicatorOffset(tabPosition,
                                        customTabBarData,
                                        customTabData)
            }
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.space_size_4_x))
                .zIndex(-1f)
                .offset(y = 0.dp)
                .background(color = CibelesTheme.colors.primaryDefault)
        }
    )
}
