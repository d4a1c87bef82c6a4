/*
 * Value object for an ID3 MLLT frame. It holds the reference spacing measured in MPEG frames,
 * bytes and milliseconds, plus two int arrays of deviation bit counts. Equality and hashing use
 * all five fields, comparing and hashing the arrays by content. writeToParcel writes the fields in
 * declaration order.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import java.util.Arrays;

public final class MpegLocationLookupTableFrame extends AbstractNamedResource {

  public final int mpegFramesBetweenReferences;
  public final int bytesBetweenReferences;
  public final int millisecondsBetweenReferences;
  public final int[]   bitsForBytesDeviation;
  public final int[]   bitsForMillisecondsDeviation;

  public MpegLocationLookupTableFrame(int mpegFramesBetweenReferences, int bytesBetweenReferences, int millisecondsBetweenReferences, int[] bitsForBytesDeviation, int[] bitsForMillisecondsDeviation) {
    super("MLLT");
    this.mpegFramesBetweenReferences = mpegFramesBetweenReferences;
    this.bytesBetweenReferences = bytesBetweenReferences;
    this.millisecondsBetweenReferences = millisecondsBetweenReferences;
    this.bitsForBytesDeviation = bitsForBytesDeviation;
    this.bitsForMillisecondsDeviation = bitsForMillisecondsDeviation;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    boolean z = false;
    if (this == obj) {
      return true;
    }
    if (obj != null) {
      Class<?> cls = obj.getClass();
      // Requires exactly the same runtime class rather than instanceof.
      if (MpegLocationLookupTableFrame.class == cls) {
        MpegLocationLookupTableFrame other = (MpegLocationLookupTableFrame) obj;
        // Arrays.equals compares element by element, and two null arrays count as equal.
        if (this.mpegFramesBetweenReferences == other.mpegFramesBetweenReferences && this.bytesBetweenReferences == other.bytesBetweenReferences && this.millisecondsBetweenReferences == other.millisecondsBetweenReferences && Arrays.equals(this.bitsForBytesDeviation, other.bitsForBytesDeviation) && Arrays.equals(this.bitsForMillisecondsDeviation, other.bitsForMillisecondsDeviation)) {
          z = true;
        }
        return z;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 17 * 31 = 527 and folds in each field with multiplier 31. Example: with all ints
    // 0 and both arrays null, which hash to 0, the result is 527 * 31^4 = 486695567, which does
    // not overflow.
    return ((((((((this.mpegFramesBetweenReferences + 527) * 31) + this.bytesBetweenReferences) * 31) + this.millisecondsBetweenReferences) * 31) + Arrays.hashCode(this.bitsForBytesDeviation)) * 31) + Arrays.hashCode(this.bitsForMillisecondsDeviation);
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // A reader must take three ints and then the two int arrays, in this same order.
    parcel.writeInt(this.mpegFramesBetweenReferences);
    parcel.writeInt(this.bytesBetweenReferences);
    parcel.writeInt(this.millisecondsBetweenReferences);
    parcel.writeIntArray(this.bitsForBytesDeviation);
    parcel.writeIntArray(this.bitsForMillisecondsDeviation);
  }
}
