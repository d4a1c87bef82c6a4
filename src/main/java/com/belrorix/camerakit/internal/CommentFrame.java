/*
 * Comment metadata frame carrying a language, a description and a text value. Its equality and
 * hashing use all three fields. It writes itself to an Android Parcel.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

public final class CommentFrame extends AbstractNamedResource {
  public final String language;
  public final String description;
  public final String value;

  public CommentFrame(String str, String str2, String str3) {
    super("COMM");
    this.language = str;
    this.description = str2;
    this.value = str3;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || CommentFrame.class != obj.getClass()) {
      return false;
    }
    CommentFrame commentFrame = (CommentFrame) obj;
    // Two frames are equal only when the description, language and value all match under
    // ParcelUtils.areEqual.
    if (!ParcelUtils.areEqual(this.description, commentFrame.description)
        || !ParcelUtils.areEqual(this.language, commentFrame.language)
        || !ParcelUtils.areEqual(this.value, commentFrame.value)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // Starts from 17 × 31 = 527, and a null field counts as 0. Example: if all fields are null,
    // the result is 527 × 31 × 31 = 506447.
    int result = ((this.language != null ? this.language.hashCode() : 0) + 527) * 31;
    result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
    return result + (this.value != null ? this.value.hashCode() : 0);
  }

  public final String toString() {
    // The value field is left out of the string form.
    return this.text + ": language=" + this.language + ", description=" + this.description;
  }

  public final void writeToParcel(Parcel parcel, int i) {
    // The write order is text, then language, then value, and code reading the parcel must use the
    // same order.
    parcel.writeString(this.text);
    parcel.writeString(this.language);
    parcel.writeString(this.value);
  }
}
