/*
 * Function reference that null-checks each event and forwards it to the bound serialized subject's
 * onNext, then returns the unit value.
 */
package com.belrorix.camerakit.internal;

public final class OnNextAdapter5 extends FunctionReferenceBase implements app.lens.ParamFunction {
    @Override
    public Object invoke(Object event) {
        app.lens.AbstractInternalBase internalBase = (app.lens.AbstractInternalBase) event;

        app.lens.Preconditions6.checkNotNullParameter(
                internalBase,
                "p1"
        );
        ((app.lens.SerializedSubject) this.receiver).onNext(internalBase);
        return app.lens.UnitValue.INSTANCE;
    }

    /**
     * The subject is stored as receiver, along with the owner class, method name and JVM signature
     * of the onNext call being referenced.
     */
    public OnNextAdapter5(app.lens.SerializedSubject serializedSubject) {
        super(
                1,
                serializedSubject,
                app.lens.SerializedSubject.class,
                "onNext",
                "onNext(Ljava/lang/Object;)V",
                0
        );
    }
}
