/*
 * States built from a group's list items. The topic list kept in IdTopicsState is made by mapping
 * each GroupListItem to its topic, so it matches listItems in order and size when the state is
 * built.
 */
package app.recording.state

import com.zenbelor.model.Group
import com.zenbelor.model.GroupListItem
import com.zenbelor.model.ResponseV5

sealed class GroupTopicsState(
    val group: Group,
    val listItems: List<GroupListItem>
) : IdTopicsState(group.id, listItems.map { it.topic }) {

    class GroupListState(
        group: Group,
        listItems: List<GroupListItem>
    ) : GroupTopicsState(group, listItems)

    // responseMap is a var holding a mutable HashMap, so both the map's entries and the map itself
    // can be replaced after construction.
    class GroupResponseMapState(
        group: Group,
        listItems: List<GroupListItem>,
        var responseMap: HashMap<Long, List<ResponseV5>>
    ) : GroupTopicsState(group, listItems)
    
    class GroupTopicListState(
        group: Group,
        topics: List<GroupListItem>
    ) : GroupTopicsState(group, topics)
}
