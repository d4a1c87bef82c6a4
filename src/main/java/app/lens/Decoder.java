/*
 * Declares a size getter and a decode method over c0_2 that may throw q_2.
 */
package app.lens;

import com.belrorix.camerakit.internal.c0_2;
import com.belrorix.camerakit.internal.q_2;

public interface Decoder {
  int getSize();

  int decode(c0_2 trackInfo) throws q_2;
}
