/*
 * Lists the places the recorder can be opened from as a sealed, parcelable hierarchy, so one can
 * be passed between screens. Cases without data are objects, and the group, topic and comment
 * cases carry the group id, topic or user data they need.
 */
package com.zenbelor.core.recorder.navigation

import android.os.Parcelable
import com.zenbelor.model.UserData
import com.zenbelor.model.topic.Topic
import kotlinx.parcelize.Parcelize

sealed class RecorderEntryPoint : Parcelable {
    @Parcelize
    object TOPIC_CREATION_MEDIA : RecorderEntryPoint()

    @Parcelize
    object GLOBAL : RecorderEntryPoint()

    @Parcelize
    class GROUP_AWARE(val groupId: Long) : RecorderEntryPoint()

    /**
     * @param groupId the identifier of the group
     * @param topic the topic being recorded for
     * @param userData optional user data, null by default
     */
    @Parcelize
    class TOPIC_AWARE(
        val groupId: Long,
        val topic: Topic,
        val userData: UserData? = null
    ) : RecorderEntryPoint()

    @Parcelize class COMMENT(val topic: Topic) : RecorderEntryPoint()

    @Parcelize object UNKNOWN : RecorderEntryPoint()
}
