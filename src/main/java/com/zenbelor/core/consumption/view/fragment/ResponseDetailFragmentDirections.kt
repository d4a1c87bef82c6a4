/*
 * Builds the navigation action from the response detail screen to the topic screen and packs its
 * arguments into a Bundle. The outer class cannot be instantiated, so callers go through
 * actionToTopicFragment, which hands back the private action type as NavDirections.
 */
package com.zenbelor.core.consumption.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData
import java.io.Serializable

class ResponseDetailFragmentDirections private constructor() {
  private data class ActionResponseDetailFragmentToTopicFragment(
    val group: Long,
    val topic: Long,
    val userData: UserData?,
    val topics: Array<Topic>,
    val shouldLaunchRecorder: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = ResourceIdsMain.actionResponseDetailFragmentToTopicFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Uses the same keys as ResponseDetailFragmentArgs but leaves out response, so only group,
      // topic, userData, topics and shouldLaunchRecorder are passed on.
      result.putLong("group", this.group)
      result.putLong("topic", this.topic)
      if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
        result.putParcelable("userData", this.userData as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
        result.putSerializable("userData", this.userData as Serializable?)
      } else {
        throw UnsupportedOperationException(UserData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putParcelableArray("topics", this.topics)
      result.putBoolean("shouldLaunchRecorder", this.shouldLaunchRecorder)
      return result
    }
  }

  companion object {
    /**
     * Callers may omit shouldLaunchRecorder, which then defaults to false; getArguments still
     * writes it into the Bundle.
     */
    fun actionToTopicFragment(
      group: Long,
      topic: Long,
      userData: UserData?,
      topics: Array<Topic>,
      shouldLaunchRecorder: Boolean = false
    ): NavDirections = ActionResponseDetailFragmentToTopicFragment(group, topic,
        userData, topics, shouldLaunchRecorder)
  }
}
