/*
 * Moves the response detail screen's navigation arguments between a Bundle and a typed value.
 * toBundle writes each property under a key equal to its name, and fromBundle reads those same
 * keys back, so the two must change together. Reading throws IllegalArgumentException when a
 * required key is missing, while the two Boolean flags fall back to false. UserData is stored as
 * Parcelable or Serializable, depending on which interface its class implements, checked at
 * runtime.
 */
package com.zenbelor.core.consumption.view.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData
import java.io.Serializable

/**
 * Because this is a data class, equals and hashCode compare the topics array by reference, not by
 * its contents.
 */
data class ResponseDetailFragmentArgs(
  val group: Long,
  val topic: Long,
  val response: Long,
  val userData: UserData?,
  val topics: Array<Topic>,
  val shouldLaunchRecorder: Boolean,
  val showSingleResponse: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("group", this.group)
    result.putLong("topic", this.topic)
    result.putLong("response", this.response)
    // Parcelable is tried first, so a UserData class that implements both interfaces is stored as
    // Parcelable. A null userData is still written under its key, so fromBundle finds the key.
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
    result.putBoolean("showSingleResponse", this.showSingleResponse)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResponseDetailFragmentArgs {
      // The class loader is set before any read so that Parcelable values such as UserData and
      // Topic can be rebuilt from the app's classes.
      bundle.setClassLoader(ResponseDetailFragmentArgs::class.java.getClassLoader())
      val __group : Long
      if (bundle.containsKey("group")) {
        __group = bundle.getLong("group")
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      val __topic : Long
      if (bundle.containsKey("topic")) {
        __topic = bundle.getLong("topic")
      } else {
        throw IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue")
      }
      val __response : Long
      if (bundle.containsKey("response")) {
        __response = bundle.getLong("response")
      } else {
        throw IllegalArgumentException("Required argument \"response\" is missing and does not have an android:defaultValue")
      }
      // The key must be present, but its value may be null, so a Bundle made with userData = null
      // reads back as null.
      val __userData : UserData?
      if (bundle.containsKey("userData")) {
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java) ||
            Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          __userData = bundle.get("userData") as UserData?
        } else {
          throw UnsupportedOperationException(UserData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userData\" is missing and does not have an android:defaultValue")
      }
      val __topics : Array<Topic>
      if (bundle.containsKey("topics")) {
        // getParcelableArray returns Array<Parcelable>, so each element is cast to Topic and
        // copied into a new typed array; an element that is not a Topic makes the cast throw
        // ClassCastException.
        __topics = bundle.getParcelableArray("topics")?.map { it as Topic }?.toTypedArray()
        ?:
        throw IllegalArgumentException("Argument \"topics\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"topics\" is missing and does not have an android:defaultValue")
      }
      val __shouldLaunchRecorder : Boolean
      if (bundle.containsKey("shouldLaunchRecorder")) {
        __shouldLaunchRecorder = bundle.getBoolean("shouldLaunchRecorder")
      } else {
        // A missing flag becomes false, so a Bundle without shouldLaunchRecorder or
        // showSingleResponse still parses.
        __shouldLaunchRecorder = false
      }
      val __showSingleResponse : Boolean
      if (bundle.containsKey("showSingleResponse")) {
        __showSingleResponse = bundle.getBoolean("showSingleResponse")
      } else {
        __showSingleResponse = false
      }
      return ResponseDetailFragmentArgs(__group, __topic, __response, __userData, __topics, __shouldLaunchRecorder, __showSingleResponse)
    }
  }
}
