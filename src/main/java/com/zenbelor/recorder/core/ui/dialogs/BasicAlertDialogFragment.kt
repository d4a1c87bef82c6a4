/*
 * Shows an alert dialog built from a Configuration that newInstance stores as a Parcelable in the
 * fragment arguments. onCreateDialog reads the Configuration back and sets the title and message.
 * It adds an icon and each button only when that field is non-null, and routes button presses,
 * dismiss and cancel to lambda fields. These lambdas default to no-ops and are not stored in the
 * arguments, so they hold only what was assigned on this instance.
 */
package com.zenbelor.recorder.core.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
class BasicAlertDialogFragment : DialogFragment(), TraceFieldInterface {

    /**
     * A null field means that element is left out of the dialog, and isCancellable is true unless
     * set otherwise.
     */
    data class Configuration(
        @DrawableRes val iconId: Int? = null,
        val title: String? = null,
        val message: String? = null,
        val negativeButton: String? = null,
        val positiveButton: String? = null,
        val neutralButton: String? = null,
        val isCancellable: Boolean = true,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The field order here must match createFromParcel exactly, because the parcel is read by
         * position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A presence flag precedes the icon id
            if (iconId == null) {
                // If iconId is null, only 0 is written. If iconId is 5, 1 and then 5 are written,
                // so the reader takes a second int only after a nonzero flag.
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(iconId)
            }
            out.writeString(title)
            out.writeString(message)
            out.writeString(negativeButton)
            out.writeString(positiveButton)
            out.writeString(neutralButton)
            // The boolean is stored as an int, and any nonzero value reads back as true.
            out.writeInt(if (isCancellable) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Configuration> = object: Parcelable.Creator<Configuration> {
                override fun createFromParcel(parcel: Parcel): Configuration {
                    // Reads in the same order writeToParcel wrote, and the icon id is read only
                    // when the flag before it is nonzero.
                    return Configuration(
                        iconId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        title = parcel.readString(),
                        message = parcel.readString(),
                        negativeButton = parcel.readString(),
                        positiveButton = parcel.readString(),
                        neutralButton = parcel.readString(),
                        isCancellable = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<Configuration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Called from the dismiss listener and assignable only inside this class.
     */
    var onDismissed: () -> Unit = {}
        private set
    var onCancelled: () -> Unit = {}
        private set
    /**
     * This is the only button callback with a public setter, so a caller can assign it after
     * newInstance to react to the positive button.
     */
    var onPositiveButtonClicked: () -> Unit = {}
    var onNegativeButtonClicked: () -> Unit = {}
        private set
    var onNeutralButtonClicked: () -> Unit = {}
        private set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no arguments or they lack the configuration, because of
        // requireArguments and the non-null assertion.
        val config = requireArguments().getParcelable<Configuration>(ARGUMENT_CONFIG_KEY)!!

        return AlertDialog.Builder(requireContext()).apply {
            setCancelable(config.isCancellable)
            setTitle(config.title)
            setMessage(config.message)

            config.iconId?.let { iconId ->
                setIcon(iconId)
            }

            // A null label skips setPositiveButton, so no positive button is shown and this
            // callback cannot fire.
            config.positiveButton?.let { positiveButton ->
                setPositiveButton(positiveButton) { _, _ ->
                    onPositiveButtonClicked.invoke()
                }
            }

            config.negativeButton?.let { negativeButton ->
                setNegativeButton(negativeButton) { _, _ ->
                    onNegativeButtonClicked.invoke()
                }
            }

            config.neutralButton?.let { neutralButton ->
                setNeutralButton(neutralButton) { _, _ ->
                    onNeutralButtonClicked.invoke()
                }
            }

            setOnDismissListener {
                onDismissed.invoke()
            }

            setOnCancelListener {
                onCancelled.invoke()
            }
        }.create()
    }

    // Trace hook required by TraceFieldInterface; tracing is applied by the agent's instrumentation
    override fun _nr_setTrace(trace: Trace?) {}

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


    companion object {
        private const val ARGUMENT_CONFIG_KEY = "ARGUMENT_CONFIG_KEY"

        /**
         * Puts the configuration in the fragment's arguments, which the fragment manager keeps
         * when the fragment is recreated.
         */
        fun newInstance(config: Configuration): BasicAlertDialogFragment {
            return BasicAlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_CONFIG_KEY, config)
                }
            }
        }
    }
}
