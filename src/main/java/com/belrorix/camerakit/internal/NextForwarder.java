/*
 * Function reference that checks the received controller is non-null, passes it to the
 * SerializedSubject's onNext and returns the unit value. A value of any other type fails at the
 * cast.
 */
package com.belrorix.camerakit.internal;

import app.lens.AbstractBaseController;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.SerializedSubject;
import app.lens.UnitValue;

public final class NextForwarder extends FunctionReferenceBase implements ParamFunction {
	@Override
	public Object apply(Object value) {
		AbstractBaseController p1 = (AbstractBaseController) value;
		Preconditions6.checkNotNullParameter(p1, "p1");
		((SerializedSubject) this.receiver).onNext(p1);
		return UnitValue.INSTANCE;
	}

	public NextForwarder(final SerializedSubject receiver) {
		super(1, receiver, SerializedSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
	}
}
