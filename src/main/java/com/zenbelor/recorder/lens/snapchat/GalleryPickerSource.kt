/*
 * Lets a camera processor open the device gallery. attach registers a callback through
 * processor.o. Each request adds a headless MediaPickerFragment to the activity and hands it the
 * requirements and result callback. Fragment transactions run on the main thread: requests from
 * other threads are posted to a main-looper Handler and answered with a PendingTaskCloseable,
 * which cancels the post or closes the picker once it exists. PickerCloseable removes the fragment
 * and clears pendingRequest, hopping to the main thread the same way. If the activity is gone,
 * requests do nothing and yield noOpCloseable.
 */
package com.zenbelor.recorder.lens.snapchat

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrorix.camerakit.e_2
import com.belrorix.camerakit.u_2
import java.io.Closeable
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import rf.a_2

internal class GalleryPickerSource(
    activity: FragmentActivity,
) : u_2<e_2> {

    /**
     * Held weakly so a pending request does not keep a finished activity alive. Once the activity
     * is collected, get() returns null.
     */
    private val activityRef = WeakReference(activity)

    /**
     * Requirements and callback of the picker currently shown. It is set before requestMedia and
     * cleared when that picker is closed.
     */
    @Volatile
    private var pendingRequest: Pair<e_2.a_2.a_3, a_2<e_2.a_2.b_2>>? = null

    override fun attach(processor: e_2): Closeable =
        processor.o(object : e_2.a_2 {
            override fun a(
                requirements: e_2.a_2.a_3,
                onResult: a_2<e_2.a_2.b_2>
            ): Closeable {
                return if (Looper.myLooper() != Looper.getMainLooper()) {
                    val handler = Handler(Looper.getMainLooper())
                    // Starts as noOpCloseable, so closing before the posted task runs only cancels
                    // the post.
                    val closeableRef = Ref.ObjectRef<Closeable>().apply {
                        element = noOpCloseable
                    }
                    val task = Runnable {
                        val fragmentManager = activityRef.get()?.supportFragmentManager
                        if (fragmentManager == null) {
                            closeableRef.element = noOpCloseable
                            return@Runnable
                        } else {
                            val fragment = MediaPickerFragment()
                            fragmentManager.beginTransaction().add(fragment, TAG).commit()
                            pendingRequest = requirements to onResult
                            fragment.requestMedia(requirements, onResult)
                            // After the task has run, closing the PendingTaskCloseable closes this
                            // picker through the shared reference.
                            closeableRef.element = PickerCloseable(this@GalleryPickerSource, fragmentManager, fragment)
                        }
                    }
                    handler.post(task)
                    PendingTaskCloseable(handler, task, closeableRef)
                } else {
                    val fragmentManager = activityRef.get()?.supportFragmentManager
                    if (fragmentManager == null) {
                        return noOpCloseable
                    } else {
                        val fragment = MediaPickerFragment()
                        fragmentManager.beginTransaction().add(fragment, TAG).commit()
                        pendingRequest = requirements to onResult
                        fragment.requestMedia(requirements, onResult)
                        return PickerCloseable(this@GalleryPickerSource, fragmentManager, fragment)
                    }
                }
            }
        })

    private class PickerCloseable(
        private val source: GalleryPickerSource,
        private val fragmentManager: FragmentManager,
        private val fragment: MediaPickerFragment
    ) : Closeable {
        override fun close() {
            // Off the main thread, the fragment removal is posted to the main looper instead of
            // being committed directly.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                val handler = Handler(Looper.getMainLooper())
                val closeableRef = Ref.ObjectRef<Closeable>().apply {
                    element = noOpCloseable
                }
                val task = Runnable {
                    source.pendingRequest = null
                    fragmentManager.beginTransaction().remove(fragment).commit()
                    closeableRef.element = noOpCloseable
                }
                handler.post(task)
                Closeable {
                    handler.removeCallbacks(task)
                    closeableRef.element.close()
                }
            } else {
                // On the main thread, the request is cleared and the fragment removed immediately.
                source.pendingRequest = null
                fragmentManager.beginTransaction().remove(fragment).commit()
                noOpCloseable
            }
        }
    }
}

/**
 * Tag under which each picker fragment is added to the fragment manager.
 */
private const val TAG = "GalleryPickerMediaProcessorSource"
