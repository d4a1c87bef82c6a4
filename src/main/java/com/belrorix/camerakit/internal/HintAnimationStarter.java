/*
 * Deferred action that, when run, replaces the hint view's state with a HiddenHintState holding
 * the given AnimatorSet and returns the unit value.
 */
package com.belrorix.camerakit.internal;

import android.animation.AnimatorSet;

import com.belrorix.lenses.camera.hint.DefaultHintView;

import app.lens.HiddenHintState;
import app.lens.NoArgFunction;
import app.lens.UnitValue;

public final class HintAnimationStarter extends LambdaBase implements NoArgFunction {
	public final AnimatorSet animatorSet;
	public final DefaultHintView hintView;

	@Override
	public Object get() {
		this.hintView.state = new HiddenHintState(this.animatorSet);
		return UnitValue.INSTANCE;
	}

	public HintAnimationStarter(final AnimatorSet animatorSet, final DefaultHintView hintView) {
		super(0);
		this.animatorSet = animatorSet;
		this.hintView = hintView;
	}
}
