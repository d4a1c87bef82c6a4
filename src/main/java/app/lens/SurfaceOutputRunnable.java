/*
 * Runnable that wraps the output's texture in a new Surface and attaches it to the processor with
 * the flag true. The output must be a TextureOutput, or the cast fails.
 */
package app.lens;

import android.view.Surface;

import com.belrorix.camerakit.ImageProcessor;
import com.belrorix.camerakit.internal.SurfaceConsumer;

public final class SurfaceOutputRunnable implements Runnable {
  public final SurfaceConsumer processor;
  public final ImageProcessor.Output output;

  public SurfaceOutputRunnable(SurfaceConsumer processor, ImageProcessor.Output output) {
    this.processor = processor;
    this.output = output;
  }

  @Override
  public final void run() {
    this.processor.attach(new Surface(((ImageProcessor.Output.TextureOutput) this.output).getTexture()), true);
  }
}
