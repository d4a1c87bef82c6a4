package app.lens;

import com.belrorix.camerakit.internal.lx4;

public final class LensStateObserver implements ViewTransformer {

    public final SerializedSubject<SessionInitializer> stateSubject;

    public LensStateObserver(LensEngine lensCore) {
        Preconditions6.checkParameterNotNull(lensCore, "lensCore");

        stateSubject = ValueHolder3.create().toSerialized();
        Preconditions6.checkExpressionNotNull(stateSubject, "BehaviorSubject.create<S…Updated>().toSerialized()");

        Preconditions6.checkValueNotNull(this.stateSubject.cast(LensBase4.class), "cast(R::class.java)");

        new StateLogger(lensCore, false, "", true, UnitValue.INSTANCE).toString();

        lensCore.enqueueTask(new lx4(this));
    }

}
