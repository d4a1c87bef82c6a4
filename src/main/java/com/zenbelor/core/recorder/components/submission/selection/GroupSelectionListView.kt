/*
 * Renders a scrolling list of groups to pick from, passing each GroupEntity and onGroupSelected to
 * GroupSelectionListItem so a tapped row reports its group. A top Divider is always emitted, and
 * an empty list shows NoGroupsAvailable in place of the header and rows.
 */
package com.zenbelor.core.recorder.components.submission.selection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenbelor.core.StringResources
import com.zenbelor.model.group.GroupEntity

@Composable
fun GroupSelectionListView(
    groupList: List<GroupEntity>,
    onGroupSelected: (GroupEntity) -> Unit
) {

    LazyColumn {
        item {
            Divider()
        }

        if (groupList.isEmpty()) {
            item {
                NoGroupsAvailable(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                )
            }
        } else {
            item {
                Text(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = StringResources.groupListHeader),
                )
            }
            // Each group adds two lazy items, its row and then a Divider, so three groups give the
            // top divider, the header and six items.
            groupList.forEach {
                item {
                    GroupSelectionListItem(it, onGroupSelected)
                }
                item {
                    Divider()
                }
            }
        }
    }
}
