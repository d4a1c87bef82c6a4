/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel by walking header-tagged fields up to an end
 * position obtained from SafeParcelReader.J, then calls the constructor with version, name and
 * value; newArray serves Parcelable array creation.
 */
package diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator<FavaDiagnosticsEntity> {
  @Override
  public final FavaDiagnosticsEntity createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.J(parcel);
    int value = 0;
    int version = 0;
    String name = null;
    // Field ids 1, 2 and 3 fill version, name and value; any other header goes to I, and fields
    // that never appear keep 0, null and 0.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.B(parcel);
      int fieldId = SafeParcelReader.v(header);
      if (fieldId == 1) {
        version = SafeParcelReader.D(parcel, header);
      } else if (fieldId == 2) {
        name = SafeParcelReader.p(parcel, header);
      } else if (fieldId != 3) {
        SafeParcelReader.I(parcel, header);
      } else {
        value = SafeParcelReader.D(parcel, header);
      }
    }
    SafeParcelReader.u(parcel, end);
    return new FavaDiagnosticsEntity(version, name, value);
  }

  @Override
  public final FavaDiagnosticsEntity[] newArray(int size) {
    return new FavaDiagnosticsEntity[size];
  }

}
