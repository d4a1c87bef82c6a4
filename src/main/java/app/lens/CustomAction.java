/*
 * Immutable value holding a lens id, an icon URI provider, tracking info and an attachment, with
 * equality, hashing and toString all derived from those four fields.
 */
package app.lens;

public final class CustomAction {

  public final LensId id;
  public final UriProvider iconUri;
  public final TrackingInfo trackingInfo;
  public final LensBaseComponent attachment;

  public final String toString() {
    return "CustomAction(id=" + this.id + ", iconUri=" + this.iconUri + ", trackingInfo=" + this.trackingInfo + ", attachment=" + this.attachment + ")";
  }

  public final int hashCode() {
    // Folds the four field hashes with multiplier 31, counting a null field as 0; if every field
    // hashes to 1 the result is ((1*31+1)*31+1)*31+1 = 30784, and larger values wrap as int.
    return ((((this.id != null ? this.id.hashCode() : 0) * 31 + (this.iconUri != null ? this.iconUri.hashCode() : 0)) * 31 + (this.trackingInfo != null ? this.trackingInfo.hashCode() : 0)) * 31 + (this.attachment != null ? this.attachment.hashCode() : 0));
  }

  public final boolean equals(Object p1) {
    if (this != p1) {
      if (p1 instanceof CustomAction) {
        CustomAction fe = (CustomAction) p1;
        // Equal only when the other object is a CustomAction and all four fields match under
        // Preconditions6.f.
        if (Preconditions6.f(this.id, fe.id) && Preconditions6.f(this.iconUri, fe.iconUri) && Preconditions6.f(this.trackingInfo, fe.trackingInfo) && Preconditions6.f(this.attachment, fe.attachment)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public CustomAction(LensId id, UriProvider iconUri, TrackingInfo trackingInfo, LensBaseComponent attachment) {
    Preconditions6.i(id, "id");
    Preconditions6.i(iconUri, "iconUri");
    Preconditions6.i(trackingInfo, "trackingInfo");
    Preconditions6.i(attachment, "attachment");
    this.id = id;
    this.iconUri = iconUri;
    this.trackingInfo = trackingInfo;
    this.attachment = attachment;
  }
}
