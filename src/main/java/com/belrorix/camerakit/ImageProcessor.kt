/*
 * Declares the contract for an image processor that is also a FrameSource. Inputs and outputs are
 * attached separately, and each attachment returns a Closeable that undoes it. Inputs expose their
 * size, orientation, enabled state and a current Frame2 with transform, zoom, exposure and
 * timestamp. Outputs expose a purpose and an OutputFrame. Frames on both sides have a release
 * method, and Failure is a sealed RuntimeException whose only subclass here is Graphics.
 */
package com.belrorix.camerakit

import android.graphics.Color
import android.graphics.SurfaceTexture
import android.view.Surface
import callback.Consumer
import java.io.Closeable

interface ImageProcessor : FrameSource {

    fun addInput(input: Input): Closeable

    /**
     * By default the options set is ignored and the call goes straight to addOutputSimple, so an
     * implementation that does not override this treats every option set the same.
     */
    fun addOutput(output: Output, options: Set<Output.Option>): Closeable = addOutputSimple(output)

    fun addOutputSimple(output: Output): Closeable

    interface Input {

        interface Frame2 {

            val transformMatrix: FloatArray

            val zoom: Float

            val exposure: Float

            val timestamp: Long

            fun release()
        }

        enum class Capability {

            SURFACE_TRACKING
        }

        val width: Int

        val height: Int

        val frame: Frame2

        var orientation: Int

        val isEnabled: Boolean

        fun addListener(listener: Consumer<Input>): Closeable

        abstract class TextureInput(
            texture: SurfaceTexture
        ) : Input
    }

    interface Output {

        enum class Purpose {

            PREVIEW,

            RECORDING,

            SNAPSHOT
        }

        interface OutputFrame {

            val timestamp: Long

            fun release()
        }

        /**
         * An output that does not override orientation reports Int.MIN_VALUE.
         */
        val orientation: Int
            get() = Int.MIN_VALUE

        val purpose: Purpose

        val frame: OutputFrame

        sealed class Option {

            class ClearOnDisconnect(val color: Int = Color.BLACK) : Option() {

                /**
                 * Equality and the hash depend only on color, so two ClearOnDisconnect options
                 * with the same color collapse to one element in the Set passed to addOutput.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) {
                        return true
                    }
                    if (javaClass != other?.javaClass) {
                        return false
                    }
                    other as ClearOnDisconnect
                    return color == other.color
                }

                override fun hashCode(): Int = color

                override fun toString(): String = "ClearOnDisconnect(color=$color)"
            }

            object Retain : Option()
        }

        abstract class SurfaceOutput : Output {

            lateinit var surface: Surface
                private set

            override lateinit var purpose: Purpose
                private set
        }

        abstract class TextureOutput(
            val texture: SurfaceTexture,

            override val purpose: Purpose
        ) : Output
    }

    sealed class Failure private constructor(message: String?, cause: Throwable?) :
        RuntimeException(message, cause) {

        class Graphics(message: String? = null, cause: Throwable? = null) :
            Failure(message, cause)
    }
}
