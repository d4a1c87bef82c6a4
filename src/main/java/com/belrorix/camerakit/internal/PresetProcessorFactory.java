/*
 * On each call, builds NamedInputs from the preset source's lensCore, a fixed label and the unit
 * value, then wraps them in a new EffectMapper, which it returns. Both objects also receive this
 * supplier.
 */
package com.belrorix.camerakit.internal;

import app.lens.EffectMapper;
import app.lens.LensStateHolder;
import app.lens.NamedInputs;
import app.lens.NullaryFunction;
import app.lens.UnitValue;

public final class PresetProcessorFactory extends Lambda2 implements NullaryFunction {

  public final LensStateHolder presetSource;

  @Override
  public Object invoke() {
    NamedInputs inputs = new NamedInputs(this.presetSource.lensCore, false, "DefaultPresetProcessor#inputs", true, UnitValue.INSTANCE, this);
    inputs.toString();
    EffectMapper mapper = new EffectMapper(inputs, this);
    return mapper;
  }

  public PresetProcessorFactory(LensStateHolder LensStateHolder) {
    super(0);
    this.presetSource = LensStateHolder;
  }
}
