/*
 * Creates a TelriRenStore rooted at a subfolder of the app's external Movies directory, choosing
 * the subfolder from the topic and the two flags.
 */
package com.zenbelor.core.recorder.upload

import android.content.Context
import android.os.Environment
import com.zenbelor.camera.telriren.persistence.store.TelriRenStore
import com.zenbelor.core.recorder.directory.TelriRenStoreFactory
import com.zenbelor.model.topic.Topic
import java.io.File

class TelriRenStoreWrapper(
  private val telriRenStoreFactory: TelriRenStoreFactory,
  val topic: Topic?,
  private val comment: Boolean,
  private val topicMedia: Boolean
) {
  /**
   * A topic with id 42 and comment set gives 42_comment; topicMedia is read only when topic is
   * null, giving TopicMedia or Profile.
   */
  private val videoSubfolder: String by lazy {
      topic?.let {
          "${it.id}" + if (comment) "_comment" else ""
      }
              ?: if (topicMedia) "TopicMedia" else "Profile"
    }

  private fun getOutputDirectory(context: Context): File {
    // The folder is created before the store gets it, and an existing folder is reused.
    val mediaDir = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "FlipTelriRen/${videoSubfolder}").apply { mkdirs() }
    return mediaDir
  }

  fun createStore(context: Context): TelriRenStore {
    return telriRenStoreFactory.create(getOutputDirectory(context))
  }
}
