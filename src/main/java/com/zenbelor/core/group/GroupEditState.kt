/*
 * States of the group edit screen, each with a group that may be null. Draft needs a group, and
 * only WithImage carries a header image, which is none by default.
 */
package com.zenbelor.core.group

import com.zenbelor.model.Group

sealed class GroupEditState(val group: Group?) {

    class Ready(group: Group?) : GroupEditState(group)

    class Draft(group: Group) : GroupEditState(group)

    class Loading(group: Group?) : GroupEditState(group)

    class WithImage(
        group: Group?,
        val headerImage: GroupViewState.HeaderImage? = null
    ) : GroupEditState(
        group = group
    )
}
