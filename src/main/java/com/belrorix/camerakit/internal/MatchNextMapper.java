/*
 * Turns each IntRange2 into the part of the stored character sequence that TextRanges.substring
 * selects for that range; the same sequence captured at construction is used for every range.
 */
package com.belrorix.camerakit.internal;

import app.lens.IntRange2;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.TextRanges;

public final class MatchNextMapper extends LambdaBase implements ParamFunction {
    public final CharSequence sequence;

    public MatchNextMapper(CharSequence charSequence) {
        super(1);
        sequence = charSequence;
    }

    @Override
    public Object apply(Object obj) {
        IntRange2 intRange2 = (IntRange2) obj;
        Preconditions6.checkNotNullParameter(intRange2, "it");
        return TextRanges.substring(sequence, intRange2);
    }
}
