/*
 * Renders a full-size country picker with a search field above a scrolling list of countries. Each
 * row shows a flag, the official name and, optionally, the dialing code. Text held in the search
 * field's state filters the given list by official name, and the filtered list feeds the lazy
 * column. Tapping a row passes that Country to the caller's callback, and the composable keeps no
 * selection of its own.
 */
package com.dalnoren.mcclient.MyMadrid.ui.component.modal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.dalnoren.mcclient.MyMadrid.domain.model.Country
import com.dalnoren.mcclient.MyMadrid.ui.component.textField.SearchTextField
import com.lorneza.sdk.core.ui.model.form.TextFormFieldState
import com.lorneza.sdk.core.ui.theme.cibeles.CibelesTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The caller owns the scroll position through state, so it can keep or reset it across showings.
 * showPrefix only decides whether the trailing dialing-code text is drawn.
 */
@Composable
fun CountryPrefixSelectionModal(
    modifier: Modifier = Modifier,
    countries: ImmutableList<Country>,
    onCountrySelected: (Country) -> Unit,
    state: LazyListState = rememberLazyListState(),
    showPrefix: Boolean = true
) {

    // The search field and the list stack from the top, and the column fills the space given to
    // the modal.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Estado del campo de búsqueda
        val countrySearchState = remember { TextFormFieldState("countrySearchField") }
        // The text is read here so it can key the remembered filter below, which rebuilds the
        // filtered list when the text or the countries change.
        val textValue = countrySearchState.value

        // derivedStateOf also reads the search value inside its block, so the filtered list
        // follows that value as well as the two remember keys.
        val filteredCountries  by remember(countries, textValue) { derivedStateOf{
            val textValue = countrySearchState.value
            // This is a case-insensitive substring match on officialName only, so "spa" matches
            // "Spain". Empty text matches every country, because every string contains the empty
            // string.
            countries.filter { it.officialName.contains(textValue, ignoreCase = true) }
                .run { toImmutableList() }
        }
        }

        // Campo de búsqueda para filtrar la lista
        SearchTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = com.lorneza.sdk.core.R.dimen.md_theme_outline_variant),
                    vertical = dimensionResource(com.lorneza.sdk.core.R.dimen.md_theme_surface_containerLowHigh)
                ),
            formField = countrySearchState,
            label = stringResource(id = com.lorneza.sdk.core.R.string.label_search_example),
            { },
        )


        // The list shows only the filtered countries, so an empty result leaves just the search
        // field on screen.
        LazyColumn(
            state = state
        ) {
            // Each Country object is its own key, so countries in the list must not be equal to
            // one another, because Compose lazy lists need unique keys.
            itemsIndexed(
                items = filteredCountries,
                key = { _, item -> item },
                itemContent = { _, it ->
                    val phoneWithSuffix = remember(it) {
                        "${it.phonePrefix}${it.phoneSuffixes.getOrNull(0).orEmpty()}"
                    }

                    //Item
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onCountrySelected(it) }
                            .padding(
                                horizontal = dimensionResource(com.lorneza.sdk.core.R.dimen.md_theme_outline_variant),
                                vertical = dimensionResource(com.lorneza.sdk.core.R.dimen.md_theme_surface_containerHigh),
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The flag is a single line with no weight, so it keeps its natural width
                        // at the start of the row.
                        Text(
                            text = it.flag,
                            maxLines = 1,
                            style = CibelesTheme.typography.textMedium
                        )
                        // weight(1f) gives the name all width left between the flag and the
                        // prefix, and long names are cut with an ellipsis on one line.
                        Text(
                            modifier = Modifier
                                .padding(horizontal = dimensionResource(com.lorneza.sdk.core.R.dimen.md_theme_outline_variant))
                                .weight(1f),
                            text = it.officialName,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = CibelesTheme.typography.textMedium.copy(color = CibelesTheme.colors.title),
                        )

                        // phoneWithSuffix joins the prefix with only the first suffix. For
                        // example, "+1" with suffixes ["809", "829"] gives "+1809", and an empty
                        // suffix list gives just "+1".
                        if (showPrefix) {
                        Text(
                            text = phoneWithSuffix,
                            style = CibelesTheme.typography.textMedium.copy(color = CibelesTheme.colors.title)
                        )
                        }
                    }
                },
            )
        }
    }
}
