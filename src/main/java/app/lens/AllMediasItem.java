package app.lens;

import java.util.List;

public final class AllMediasItem extends PresetGroup {

  public final LensId lensId;

  public final List<PresetImage> presetImages;

  public AllMediasItem(LensId lensId, List<? extends PresetImage> presetImages) {
    super(null);
    Preconditions6.checkNotNullParameter(lensId, "lensId");
    Preconditions6.checkNotNullParameter(presetImages, "presetImages");
    this.lensId = lensId;
    this.presetImages = (List<PresetImage>) presetImages;
  }

  @Override
  public String toString() {
    return "AllMedias(lensId=" + this.lensId + ", presetImages="
        + this.presetImages + ")";
  }

  @Override
  public int hashCode() {
    LensId id = this.lensId;
    int result = (id != null ? id.hashCode() : 0) * 31;
    List<PresetImage> images = this.presetImages;
    return result + (images != null ? images.hashCode() : 0);
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof AllMediasItem) {
        AllMediasItem other = (AllMediasItem) o;
        if (Preconditions6.areEqual(this.lensId, other.lensId)
            && Preconditions6.areEqual(this.presetImages,
            other.presetImages)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public LensId getId() {
    return this.lensId;
  }

  @Override
  public List<PresetImage> getUris() {
    return this.presetImages;
  }
}
