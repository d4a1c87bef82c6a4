/*
 * Turns an InputEvent into a keyboard action, hands that action to a qx4 built on the core
 * keyboard controller's actionSubject, and returns the EmptyObservable3 singleton. A TextUpdate
 * carries its text, selection and composing ranges into an UpdateTextEvent. A KeyboardStateUpdate
 * carries its state into UpdateKeyboardState, and any other event type throws vq8.
 */
package app.lens;

import com.belrorix.camerakit.internal.qx4;
import com.belrorix.camerakit.internal.vq8;

public final class ProcessorMapper2<T, R> implements Function {
    public final LensCore lensCore;

    public ProcessorMapper2(LensCore LensCore) {
        this.lensCore = LensCore;
    }

    @Override
    public Object apply(Object obj) {
        AbstractConfigHolder updateKeyboardState;
        InputEvent inputEvent = (InputEvent) obj;
        Preconditions6.checkParameterIsNotNull(inputEvent, "it");
        KeyboardController keyboardObserver = (KeyboardController) this.lensCore.getKeyboard();
        // getClass() acts as a null check on the controller before actionSubject is read; the cast
        // above requires getKeyboard to return a KeyboardController.
        keyboardObserver.getClass();
        qx4 observer = new qx4(keyboardObserver.actionSubject);
        if (inputEvent instanceof TextUpdate) {
            TextUpdate textUpdate = (TextUpdate) inputEvent;
            updateKeyboardState = new UpdateTextEvent(textUpdate.text, textUpdate.selectionStart, textUpdate.selectionEnd,
                    textUpdate.composingStart, textUpdate.composingEnd);
        } else if (inputEvent instanceof KeyboardStateUpdate) {
            updateKeyboardState = new UpdateKeyboardState(
                    ((KeyboardStateUpdate) inputEvent).state);
        } else {
            throw new vq8();
        }
        observer.a(updateKeyboardState);
        return EmptyObservable3.INSTANCE;
    }
}
