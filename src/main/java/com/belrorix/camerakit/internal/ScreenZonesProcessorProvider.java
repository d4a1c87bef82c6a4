/*
 * On each invoke, creates a new named processor for the context's lens core and returns it; the
 * processor is labelled as the default screen zones processor and gets fixed flags and the unit
 * value.
 */
package com.belrorix.camerakit.internal;

import lens.NamedProcessor;
import lens.ScreenZonesDependencies;
import app.lens.UnitValue;
import lens.ValueSupplier;

/**
 * Provides the default screen zones processor.
 */
public final class ScreenZonesProcessorProvider extends LambdaBase implements ValueSupplier {

  public final ScreenZonesDependencies context;

  public ScreenZonesProcessorProvider(ScreenZonesDependencies context) {
    super(0);
    this.context = context;
  }

  @Override
  public Object invoke() {
    NamedProcessor processor = new NamedProcessor(context.lensCore, false,
      "DefaultScreenZonesProcessor#process", true, UnitValue.INSTANCE);
    processor.toString();
    return processor;
  }
}
