/*
 * Builds a bottom sheet explaining why access was refused, with a root page of two tiles and one
 * detail page per user type. AuthAccessView keeps a string key in state and a fixed list of three
 * BackStackItem entries linked by parentId. Tapping a root tile writes that tile's id into the
 * key, which selects the matching entry for the sheet title and the animated body. Each detail
 * page is AuthAccessViewContentByType, fed the member or paid-fan email and phone from the help
 * info, and it reports taps through the onMailClick and onPhoneClick callbacks. The id strings
 * must match between the root tiles and the back-stack entries, or the lookup finds nothing and
 * the view falls back to the root.
 */
package com.lorneza.sdk.auth.ui.view.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.lorneza.sdk.auth.R
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.ui.view.auth.component.model.AuthConfigData
import com.lorneza.sdk.core.shared.model.UiText
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetProperties
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetState
import com.lorneza.sdk.core.ui.component.overlay.bottomSheet.model.BottomSheetWrapper
import com.lorneza.sdk.core.ui.component.overlay.model.BackStackItem
import com.lorneza.sdk.core.ui.component.overlay.model.OverlayExecutor
import com.lorneza.sdk.core.ui.component.tile.TileItem
import com.lorneza.sdk.core.ui.component.tile.model.TileItemData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Composable principal que muestra la vista de acceso restringido.
 *
 * - Presenta un Bottom Sheet con mensajes informativos para los distintos tipos de usuarios.
 * - Usa un OverlayViewExecutor para gestionar el back stack interno del Bottom Sheet.
 * - Cada contenido muestra textos, enlaces de ayuda o teléfonos según el `type` de usuario.
 */
@Composable
fun AuthAccessView(
    modifier: Modifier = Modifier,
    bottomSheetState: BottomSheetState,
    overlayViewExecutor: OverlayExecutor,
    data :AuthConfigData?,
    onMailClick: (String) -> Unit,
    onPhoneClick: (String) -> Unit
) {
    // Estado que mantiene la clave del contenido actual visible.
    val contentStateKey: MutableState<String> = remember { mutableStateOf("overlayStackRoot") }

    // Lista de contenidos disponibles para el Bottom Sheet.
    val backStackItems = remember {
        // The list is remembered without keys, so helpInfo is read once at first composition;
        // missing help info or missing fields become empty strings through orEmpty below.
        val helpInfo = data?.helpInfo
        // There are three entries: the root with no parent, and two detail pages whose parentId
        // points back to the root id; their ids are the values the root tiles write into
        // contentStateKey.
        persistentListOf(
            BackStackItem(
                id = "overlayStackRoot",
                titleId = R.string.you_cannot_access_title,
                parentId = null,
                content = {
                    AuthAccessViewContentRoot(
                        onItemClick = { contentStateKey.value = it }
                    )
                }

            ),
            BackStackItem(
                id = "num_member",
                titleId = R.string.you_cannot_access_socio_title,
                parentId = "overlayStackRoot",
                content = {
                    AuthAccessViewContentByType(
                        type = UserType.MEMBER,
                        email = helpInfo?.membersEmail.orEmpty(),
                        phoneNumber = helpInfo?.membersPhone.orEmpty(),
                        onMailClick = onMailClick,
                        onPhoneClick = onPhoneClick
                    )
                }
            ),
            BackStackItem(
                id = "num_madridista",
                titleId = R.string.you_cannot_access_madridista_title,
                parentId = "overlayStackRoot",
                content = {
                    AuthAccessViewContentByType(
                        type = UserType.PAID,
                        email = helpInfo?.paidfansEmail.orEmpty(),
                        phoneNumber = helpInfo?.paidfansPhone.orEmpty(),
                        onMailClick = onMailClick,
                        onPhoneClick = onPhoneClick,
                    )
                }
            )
        )
    }

    // Estado con los datos del item actual según la clave seleccionada.
    val viewData = remember(contentStateKey.value) {
        // The remember is keyed on the current key, so the derived lookup is rebuilt whenever the
        // selection changes.
        derivedStateOf {
            val backStack = backStackItems
            val currentKey = contentStateKey.value
            // find returns the first entry with a matching id, or null; "num_member" yields the
            // member page, while an id absent from the list yields null, which the animation below
            // handles.
            backStack.find { it.id == currentKey }
        }
    }

    // Renderiza el Bottom Sheet con el contenido actual.
    BottomSheetWrapper(
        keys = arrayOf(contentStateKey.value),
        bottomSheetState = bottomSheetState,
        overlayExecutor = overlayViewExecutor,
    ) {
        // Reading the derived value here makes this content recompose when the selected entry
        // changes.
        val itemData = viewData.value

        // With no matching entry the title falls back to empty text. isRootView is true for the
        // root entry and false for both detail pages, and a null entry also counts as root because
        // its parentId reads as null.
        BottomSheetProperties(
            title = itemData?.let { UiText.StringResource(it.titleId) } ?: UiText.empty(),
            isRootView = itemData?.parentId == null,
            content = {
        AnimatedContent(
            modifier = modifier.fillMaxWidth(),
            targetState = itemData,
            label = "access_slide_animation",
            transitionSpec = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) togetherWith
                    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
            }
        ) { targetData ->
            // Si no encuentra coincidencia de contenido, regresa al root.
            if (targetData == null) {
                // An unknown key resets the selection to the root id, so the lookup matches the
                // first entry on the next composition.
                contentStateKey.value = "overlayStackRoot"
            } else {
                // Renders the page stored in the matching BackStackItem: the tile list for the
                // root, the per-type help text for the others.
                targetData.content.invoke()
            }
        }
            }
        )
    }
}

/**
 * Texto explicativo mostrado según el tipo de usuario (socio o madridista).
 *
 * Incluye viñetas, un mail de contacto y un número de teléfono clicables.
 */
@Composable
fun AuthAccessViewContentByType(
    type: UserType,
    email : String,
    phoneNumber : String,
    onMailClick: (mail: String) -> Unit,
    onPhoneClick: (phoneNumber: String) -> Unit,
    modifier: Modifier = Modifier,
    bullets: ImmutableList<String> = persistentListOf(
        stringResource(R.string.you_cannot_access_socio_bullet1),
        stringResource(R.string.you_cannot_access_socio_bullet2),
        stringResource(R.string.you_cannot_access_socio_bullet3)
    )
) {
    // Texto principal según tipo de usuario.
    val h1 = remember(type) {
        // MEMBER picks the socio heading; every other UserType, PAID included, falls to the
        // madridista heading.
        if (type == UserType.MEMBER) R.string.you_cannot_access_socio_h1
        else R.string.you_cannot_access_madridista_h1
    }

    // Texto final según tipo de usuario.
    val p3 = remember(type) {
        // The closing paragraph uses the same split: socio text for MEMBER, madridista text for
        // any other type.
        if (type == UserType.MEMBER) R.string.you_cannot_access_socio_p3
        else R.string.you_cannot_access_madridista_p3
    }

    // Estado con las viñetas preformateadas.
    val bulletsText by remember(bullets, type) {
        // The keys cover both the list and the type, so passing a new bullet list rebuilds the
        // joined text.
        derivedStateOf {
            buildAnnotatedString {
                // appendLine adds a line break after each entry, so three bullets give three lines
                // with a trailing break, and an empty list gives empty text.
                bullets.forEach { bullet -> appendLine(bullet) }
            }
        }
    }

    // Lista vertical con el contenido informativo.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
    ) {
        // All content sits in a single lazy item, so the column lays it out as one block rather
        // than one row per element.
        item {
            // The page runs in this order: warning icon, heading, bullets, common text, email,
            // phone and closing text, with vertical spacers between them.
            IconWarning()

            SpacerVertical()

            // Texto central.
            TextWrapper(
                text = stringResource(h1)

            )

            SpacerVertical()
            // Shows the annotated bullet text built above, one bullet per line.
            BulletsListView(text = bulletsText)
            SpacerVertical()
            // This paragraph is the same for both user types.
            TextWrapper(text = stringResource(R.string.you_cannot_access_common))

            // The email goes through PreformattedText, whose lambda receives the string to draw;
            // the click handler sends the raw email to onMailClick rather than that formatted
            // string.
            SpacerVertical()

            // Mail de contacto.
            PreformattedText(
                text = StringWrapper(value = email)
            ) { _, string ->
                ClickableText(
                    text = string,
                    styleType = TextStyleType.BODY_BOLD,
                    clickableDelimiter = "##",
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(ButtonDefaults.IconSize)
                        )
                        .then(Modifier.padding(ButtonDefaults.IconSpacing)),
                    onClick = {
                        onMailClick.invoke(email)
                    }
                )
            }

            // The phone block mirrors the email block, with the same white rounded background
            // shaped from ButtonDefaults.IconSize, and passes the raw phone number to
            // onPhoneClick.
            SpacerVertical()

            // Teléfono de contacto.
            PreformattedText(
                text = StringWrapper(value = phoneNumber)
            ) { _, string ->
                ClickableText(
                    text = string,
                    styleType = TextStyleType.BODY_BOLD,
                    clickableDelimiter = "##",
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(ButtonDefaults.IconSize)
                        )

                        .then(Modifier.padding(ButtonDefaults.IconSpacing)),
                    onClick = {
                        onPhoneClick.invoke(phoneNumber)
                    }
                )
            }

            // Spacer before the closing paragraph, whose resource is the type-dependent one chosen
            // in p3.
            SpacerVertical()

            // Mensaje final.
            TextWrapper(text = stringResource(p3))

        }
    }
}

/**
 * Contenido root del Bottom Sheet.
 *
 * Muestra dos opciones (socio y madridista).
 */
@Composable
fun AuthAccessViewContentRoot(onItemClick: (className: String) -> Unit, modifier: Modifier = Modifier) {

    // Estado con los elementos del tile principal.
    val items : ImmutableList<TileItemData> = remember {
        // The two tiles emit "num_member" and "num_madridista", which must equal the ids of the
        // detail BackStackItem entries. The list is remembered without keys, so the actions keep
        // the onItemClick received at first composition.
        persistentListOf(
            TileItemData(label = R.string.you_cannot_access_socio_list, action = {
                onItemClick.invoke("num_member")
            }),
            TileItemData(label = R.string.you_cannot_access_madridista_list, action = {
                onItemClick.invoke("num_madridista")
            })
        )
    }

    // Contenido en forma de lista vertical.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = dimensionResource(R.dimen.auth_access_root_padding)
            )
    ) {
        // One TileItem per entry, in list order: the member tile first, then the madridista tile.
        items(items) { item ->
            TileItem(data = item)
        }
    }
}
