/*
 * Holds typed references to the six buttons of a control bar whose root is a ConstraintLayout, so
 * callers can skip repeated findViewById calls. bind looks up each view by id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find.
 * ReviewMusicBinding.bind calls it on its included control_buttons view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenbelor.recorder.core.view.NextButton;

import app.res.ViewIds;

public final class ControlButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button retakeButton;

    @NonNull
    public final Button backButton;

    /**
     * The field is typed as the custom NextButton, so the view under ViewIds.next_button must be
     * of that class or the assignment from findViewById throws ClassCastException.
     */
    @NonNull
    public final NextButton nextButton;

    @NonNull
    public final Button cancelButton;

    private ControlButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
            @NonNull ConstraintLayout bar, @NonNull Button cancelButton, @NonNull NextButton nextButton,
            @NonNull Button retakeButton, @NonNull Button saveButton, @NonNull Button doneButton) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.saveButton = saveButton;
        this.retakeButton = retakeButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id always holds the id of the lookup tried last, so when a lookup returns null the code
     * after the nested ifs reports that exact view. For example, with back and cancel present but
     * next absent, id is ViewIds.next_button when the chain stops.
     */
    public static ControlButtonsBinding bind(View view) {
        int id = ViewIds.back_button;
        Button backButton = view.findViewById(id);
        if (backButton != null) {
            // The root is cast only after the back button is found, so a root of the wrong type
            // raises ClassCastException only in that case.
            ConstraintLayout bar = (ConstraintLayout) view;
            id = ViewIds.cancel_button;
            Button cancelButton = view.findViewById(id);
            if (cancelButton != null) {
                id = ViewIds.next_button;
                NextButton nextButton = view.findViewById(id);
                if (nextButton != null) {
                    id = ViewIds.retake_button;
                    Button retakeButton = view.findViewById(id);
                    if (retakeButton != null) {
                        id = ViewIds.save_button;
                        Button saveButton = view.findViewById(id);
                        if (saveButton != null) {
                            id = ViewIds.done_button;
                            Button doneButton = view.findViewById(id);
                            if (doneButton != null) {
                                return new ControlButtonsBinding(bar, backButton, bar, cancelButton, nextButton, retakeButton, saveButton, doneButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id, which names the absent view
        // in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
