/*
 * Action that installs one fixed RecordingListener on whichever LSCoreManagerWrapper it is invoked
 * with, then returns UnitValue.
 */
package com.belrorix.camerakit.internal;

import com.looksery.sdk.LSCoreManagerWrapper;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RecordingListener;
import app.lens.UnitValue;

public final class SetRecordingListenerAction extends LambdaBase implements ParamFunction {
    public final RecordingListener listener;

    public SetRecordingListenerAction(RecordingListener recordingListener) {
        super(1);
        this.listener = recordingListener;
    }

    @Override
    // app.lens.ParamFunction
    public Object invoke(Object obj) {
        LSCoreManagerWrapper lSCoreManagerWrapper = (LSCoreManagerWrapper) obj;
        // A null wrapper is rejected before the listener is set. The same listener instance is
        // used on every call, so applying this to several wrappers gives them all one shared
        // listener.
        Preconditions6.checkParameterNotNull(lSCoreManagerWrapper, "$receiver");
        lSCoreManagerWrapper.setSnapRecordingListener(this.listener);
        return UnitValue.INSTANCE;
    }
}
