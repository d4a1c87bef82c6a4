/*
 * Produces an immutable list of Long values from the lens state. When its placeholder is an
 * AutoByTimestamp, the list has one entry per output except the last, each equal to -1 minus the
 * state's offset; otherwise the list is empty.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.List;

import app.lens.AutoByTimestamp;
import app.lens.LensState2;
import app.lens.LensStateInfo;
import app.lens.Lists;
import app.lens.OutputFileInfo;
import app.lens.Placeholder4;
import app.lens.Producer;

public final class TimestampListProvider extends LambdaBase implements Producer {

    public final LensState2 lensState;

    public TimestampListProvider(LensState2 lensState2) {
        super(0);
        this.lensState = lensState2;
    }

    @Override
    public Object produce() {
        LensStateInfo lensStateInfo = (LensStateInfo) LensState2.lensOf(this.lensState);
        ArrayList arrayList = new ArrayList();
        Placeholder4 placeholder4 = lensStateInfo.placeholder;
        if (placeholder4 instanceof AutoByTimestamp) {
            List<OutputFileInfo> list = ((AutoByTimestamp) placeholder4).outputs;
            // Runs size minus one times: 3 outputs with offset 5 give two entries of -6, and one
            // output or none gives an empty list.
            for (int i = 0; i < list.size() - 1; i++) {
                arrayList.add(Long.valueOf(-1L - lensStateInfo.offset - 0L));
            }
        }
        return Lists.toImmutableList(arrayList);
    }
}
