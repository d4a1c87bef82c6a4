/*
 * Builds the selection view's top bar by filling the shared TopHeader with a localized title, a
 * close icon button and an empty actions slot. Search text and the search-active flag pass
 * straight through to the caller, and the preview renders it with no-op callbacks.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.zenbelor.core.StringResources
import com.zenbelor.core.recorder.components.shared.TopHeader

@Composable
internal fun SelectionViewToolBar(
    onCloseButtonClicked: () -> Unit,
    isSearchActive: Boolean,
    searchBarText: (String) -> Unit,
    onSearchActive: (Boolean) -> Unit
) {
    TopHeader(
        title = stringResource(StringResources.selection_view_title),
        onSearchTextChanged = { searchBarText(it) },
        isSearchActive = isSearchActive,
        navigation = {
            IconButton(onClick = { onCloseButtonClicked() }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
        actions = {

        },
    )
}

@Preview
@Composable
fun SelectionViewToolBarPreview() {
    // Positional arguments give no-op close, text and search callbacks, with search shown
    // inactive.
    SelectionViewToolBar({}, false, {}, {})
}
