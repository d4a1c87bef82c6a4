/*
 * Exposes LegacyGroupListFragment.onItemClicked as a three-argument callback bound to a receiver,
 * for code that takes a plain function.
 */
package com.zenbelor.core.home.fragment

import com.zenbelor.model.RecentResponse
import com.zenbelor.model.group.GroupEntity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GroupItemClickedFunction(receiver: Any?) :
    FunctionReferenceImpl(
        3,
        receiver,
        LegacyGroupListFragment::class.java,
        "onItemClicked",
        "onItemClicked(Lcom/zenbelor/model/group/GroupEntity;ILcom/zenbelor/model/RecentResponse;)V",
        0
    ),
    Function3<GroupEntity, Int, RecentResponse?, Unit> {
    /**
     * The receiver is cast to the fragment, so a receiver of any other type fails with
     * ClassCastException. The group, position and possibly-null response pass through unchanged.
     */
    override fun invoke(
        group: GroupEntity,
        position: Int,
        response: RecentResponse?
    ) {
        (receiver as LegacyGroupListFragment).onItemClicked(group, position, response)
    }
}
