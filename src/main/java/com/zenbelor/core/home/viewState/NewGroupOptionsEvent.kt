/*
 * Two singleton, serializable choices for starting a new group, either creating or joining one.
 */
package com.zenbelor.core.home.viewState

import java.io.Serializable

sealed class NewGroupOptionsEvent : Serializable {
    object CREATE_GROUP : NewGroupOptionsEvent()
    object JOIN_GROUP : NewGroupOptionsEvent()
}
