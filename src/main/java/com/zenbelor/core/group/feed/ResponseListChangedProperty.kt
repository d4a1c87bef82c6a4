/*
 * Property reference to the state's userVideoResponses, typed loosely as an Async of any value.
 */
package com.zenbelor.core.group.feed

import com.zenbelor.model.async.Async
import kotlin.reflect.KProperty1

internal val ResponseListChangedProperty: KProperty1<GroupFeedState, Async<*>> =
    GroupFeedState::userVideoResponses
