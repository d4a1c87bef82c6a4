package com.zenbelor.core.home.fragment

import grouplist.GroupListState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * A singleton property reference to GroupListState.groups. Its get casts the receiver to
 * GroupListState and returns the groups value, typed as Any?.
 */
internal object GroupsReference : PropertyReference1Impl(
    GroupListState::class.java,
    "groups",
    "getGroups()Lcom/zenbelor/model/async/Async;",
    0
) {
    public override operator fun get(receiver: Any?): Any? {
        return (receiver as GroupListState).groups
    }
}
