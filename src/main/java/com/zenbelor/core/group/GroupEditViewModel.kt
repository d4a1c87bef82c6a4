/*
 * Holds the edit screen's GroupEditState. setGroup must come first: it sets a WithImage state with
 * no image and records whether the group exists. showGroup then reads that record to choose Ready
 * for an existing group or Draft for a new one. setTheme, setImageFile and showLoading replace the
 * state only when one is already set, and they keep its group.
 */
package com.zenbelor.core.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.model.Group
import com.zenbelor.model.GroupTheme
import java.io.File

class GroupEditViewModel : ViewModel() {

    private val state = MutableLiveData<GroupEditState>()
    private var isExistingGroup: Boolean = false

    fun getState(): LiveData<GroupEditState> = state

    /**
     * WithImage goes to Ready, and Loading goes back to a WithImage with no image. Any other
     * state, or none, gives Ready with its group or null.
     */
    fun removeHeaderImage() {
        val current = state.value
        state.p(
            if (current is GroupEditState.WithImage) {
                GroupEditState.Ready(group = current.group)
            } else if (current is GroupEditState.Loading) {
                GroupEditState.WithImage(group = current.group)
            } else {
                GroupEditState.Ready(group = current?.group)
            }
        )
    }

    fun showLoading() {
        state.p(
            GroupEditState.Loading(
                group = (
                    state.value
                        ?: return
                    ).group
            )
        )
    }

    fun showGroup(group: Group) {
        state.p(
            if (isExistingGroup) {
                GroupEditState.Ready(group)
            } else {
                GroupEditState.Draft(group)
            }
        )
    }

    fun setTheme(groupTheme: GroupTheme) {
        val current = getState().value ?: return
        state.p(
            GroupEditState.WithImage(
                group = current.group,
                headerImage = GroupViewState.HeaderImage.ThemeImage(groupTheme)
            )
        )
    }

    fun setImageFile(file: File) {
        val current = getState().value ?: return
        state.p(
            GroupEditState.WithImage(
                group = current.group,
                headerImage = GroupViewState.HeaderImage.UserImage(file, null)
            )
        )
    }

    fun setGroup(group: Group?) {
        state.p(
            GroupEditState.WithImage(
                group = group
            )
        )
        isExistingGroup = group != null
    }
}
