/*
 * Draws one bottom navigation tab inside a row: a Lottie icon that plays when the tab is selected
 * and rests on its first frame otherwise, above a label whose color follows selection. The
 * caller's content lambda receives a builder that takes a Modifier, so the caller decides how the
 * tab column is wrapped and placed. The column takes an equal weight share of the row, handles
 * clicks and exposes a spoken description plus a custom boolean semantics property carrying the
 * selected state. The animated flag and the animatable persist across recompositions, and only the
 * effect keyed on selection and composition changes them.
 */
package com.dalnoren.mcclient.MyMadrid.ui.navigation.component.custom

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalnoren.mcclient.MyMadrid.ui.navigation.model.BottomNavItem
import com.dalnoren.mcclient.MyMadrid.ui.navigation.model.getIcon
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun RowScope.CustomBottomNavigationItem(item: BottomNavItem, selected: Boolean, content: @Composable (@Composable (Modifier) -> Unit) -> Unit, onClick: () -> Unit) {
    // The composition loads asynchronously, so the effect below is also keyed on it and reruns
    // once it is ready.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(item.getIcon())
    )
    val lottieAnimatable = rememberLottieAnimatable()
    // This flag gates the progress lambda, so an unselected tab shows frame zero even if the
    // animatable still holds earlier progress.
    var animated by remember { mutableStateOf(false) }

    val contentColor =   when(selected){
        true ->  CibelesTheme.colors.primaryDefaultBg
        false -> CibelesTheme.colors.labelTitleLight
    }

    // Play animation when selected changes
    LaunchedEffect(selected, composition) {
        if (selected) {
            // This is set before animate because animate suspends until playback ends, and setting
            // it afterwards would hide the whole animation.
            animated = true
            lottieAnimatable.animate(composition)
        } else {
            animated = false
            // Rewinding without animating means a later selection replays from the start.
            lottieAnimatable.snapTo(composition, progress = 0f)
        }
    }

    // This is resolved here because stringResource is composable and cannot be called inside the
    // semantics block.
    val title = stringResource(id = item.title)
    content { modifier ->
        Column(
            modifier = modifier
                .weight(1f)
                .semantics {
                    // For example, a selected tab titled Noticias is read as "Opción del menú
                    // Noticias seleccionada".
                    val description = "Opción del menú $title ${if (selected) "seleccionada" else "no seleccionada"}"
                    contentDescription = description
                    // This exposes the raw selection flag under bottomNavItemStatusKey, so
                    // semantics matchers can check it without parsing the text.
                    bottomNavItemStatusProperty = selected
                }
                .clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieAnimation(
                composition = composition,
                progress = { if (animated) lottieAnimatable.progress else 0f }
            )
            Text(text = title, color = contentColor)
        }
    }
}

val bottomNavItemStatusKey = SemanticsPropertyKey<Boolean>("BottomNavItemStatusKey")
/**
 * Delegating to the key lets the semantics block assign the flag like a plain property.
 */
var SemanticsPropertyReceiver.bottomNavItemStatusProperty by bottomNavItemStatusKey
