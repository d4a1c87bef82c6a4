/*
 * Singleton that maps a result message to a hint event. A HintDisplayed with non-empty translation
 * text becomes a TranslatedHint. A HintDisplayed with empty text becomes a NonTranslatedHint. Any
 * other message becomes HiddenState(true).
 */
package com.belrorix.camerakit.internal;

import app.lens.BaseMessage;
import app.lens.HiddenState;
import app.lens.HintDisplayed;
import app.lens.HintEvent;
import app.lens.NonTranslatedHint;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TranslatedHint;

public final class ResultMapper extends Lambda2 implements ParamFunction {
    public static final ResultMapper INSTANCE = new ResultMapper();

    public ResultMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        BaseMessage result = (BaseMessage) object;
        Preconditions6.checkParameterNotNull(result, "result");
        HintEvent event;
        if (result instanceof HintDisplayed) {
            HintDisplayed hintDisplayed = (HintDisplayed) result;
            // Example: a translation of "" has length 0 and gives a NonTranslatedHint. A null
            // translation throws a NullPointerException here. Both hint kinds keep the id and
            // autoHide and pass true as their last argument.
            event = hintDisplayed.hintTranslation.length() > 0
                    ? new TranslatedHint(hintDisplayed.hintId, hintDisplayed.hintTranslation, hintDisplayed.autoHide, true)
                    : new NonTranslatedHint(hintDisplayed.hintId, hintDisplayed.autoHide, true);
        } else {
            event = new HiddenState(true);
        }
        return event;
    }
}
