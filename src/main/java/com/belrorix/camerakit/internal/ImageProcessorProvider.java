/*
 * Each get creates a new BitmapFrameProcessor2 that runs on the stored LensEngine and carries a
 * fixed process label. The processor also receives this provider, together with its pipeline and
 * options fields.
 */
package com.belrorix.camerakit.internal;

import app.lens.BitmapCropper;
import app.lens.BitmapFrameProcessor2;
import app.lens.LensEngine;
import app.lens.NoArgFunction;
import app.lens.NoneState10;
import app.lens.TriFunction2;

public final class ImageProcessorProvider extends Lambda2 implements NoArgFunction {
   public final BitmapCropper pipeline;
   public final LensEngine scheduler;
   public final TriFunction2 options;

   public ImageProcessorProvider(BitmapCropper pipeline, LensEngine scheduler, TriFunction2 options) {
      super(0);
      this.pipeline = pipeline;
      this.scheduler = scheduler;
      this.options = options;
   }

   @Override
   public Object get() {
      // The two true flags, the label and the NoneState10 instance are fixed, so every processor
      // made here differs only in the scheduler taken from this provider.
      BitmapFrameProcessor2 processor = new BitmapFrameProcessor2(this.scheduler, true, "DefaultImageProcessor#process", true, (NoneState10)NoneState10.INSTANCE, this);
      processor.toString();
      return processor;
   }
}
