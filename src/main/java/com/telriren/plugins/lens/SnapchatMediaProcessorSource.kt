/*
 * Serves a media processor's picker requests by adding a GalleryMediaPickerFragment to the
 * activity on the main thread and handing it the requirements and result callback. The returned
 * Closeable removes that fragment, also on the main thread. The activity is held weakly, and if it
 * is gone no fragment is added. Requests from other threads are posted to the main thread, and
 * closing then cancels the post if it has not run yet.
 */
package com.telriren.plugins.lens

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.belrorix.camerakit.e0_2
import com.belrorix.camerakit.n_2
import java.io.Closeable
import java.lang.ref.WeakReference
import logging.Logger

internal class SnapchatMediaProcessorSource(activity: FragmentActivity) :
  e0_2<n_2> {
  /**
   * Weak, so an attached processor does not keep a finished activity alive.
   */
  private val activityReference = WeakReference(activity)

  override fun attach(processor: n_2): Closeable {
    return processor.D(object : n_2.a_2 {
      override fun subscribeTo(
        requirements: n_2.a_2.a_3,
        onResult: lq.a_2<n_2.a_2.b_2>,
      ): Closeable {
        // Adds the picker fragment; the returned closeable removes it again.
        fun addGalleryPicker(): Closeable {
          val supportFragmentManager =
            activityReference.get()?.supportFragmentManager ?: return EMPTY_CLOSEABLE
          val fragment = GalleryMediaPickerFragment()
          supportFragmentManager
            .q()
            .e(fragment, "GalleryPickerMediaProcessorSource").j()
          // The fragment reads these in onCreate, so they must be set before it is created or it
          // launches nothing.
          fragment.setParams(requirements, onResult)
          return Closeable {
            val removeFragment = Runnable {
              // Removal errors are logged, not thrown, so closing never fails.
              try {
                supportFragmentManager.q().q(fragment).j()
              } catch (e: Throwable) {
                Logger.d("GalleryPickerMediaProcessorSource", "Error on main thread", e)
              }
            }
            // Removal always runs on the main thread, posted there when closed from another
            // thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
              Handler(Looper.getMainLooper()).post(removeFragment)
            } else {
              removeFragment.run()
            }
          }
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
          return try {
            addGalleryPicker()
          } catch (e: Throwable) {
            Logger.d("GalleryPickerMediaProcessorSource", "Error on main thread", e)
            EMPTY_CLOSEABLE
          }
        }

        // Off the main thread the work is posted there; closing cancels it if still pending.
        val handler = Handler(Looper.getMainLooper())
        // Shared by the posted runnable and the returned closeable; it stays EMPTY_CLOSEABLE until
        // the runnable has added the fragment.
        var closeable: Closeable = EMPTY_CLOSEABLE
        val runnable = Runnable {
          closeable = try {
            addGalleryPicker()
          } catch (e: Throwable) {
            Logger.d("GalleryPickerMediaProcessorSource", "Error on main thread", e)
            EMPTY_CLOSEABLE
          }
        }
        handler.post(runnable)
        // Closing before the post runs removes it, so no fragment is ever added. Closing
        // afterwards removes the added fragment.
        return Closeable {
          handler.removeCallbacks(runnable)
          closeable.close()
        }
      }
    })
  }
}
