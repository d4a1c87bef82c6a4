package app.lens;

import com.belrorix.camerakit.internal.gs8;

import java.util.List;

/** Shown state holding the lens, the selected media and the list of medias. */
public final class ShownState2 extends ContextModel {
  public final LensId lensId;
  public final OriginType selectedMediaId;
  public final List<ComponentFactory4> medias;
  public final boolean allMediasFetched;

  public ShownState2(
      LensId lensId,
      OriginType selectedMediaId,
      List<? extends ComponentFactory4> medias,
      boolean allMediasFetched) {
    super(null);
    Preconditions6.checkNotNullParameter(lensId, "lensId");
    Preconditions6.checkNotNullParameter(selectedMediaId, "selectedMediaId");
    Preconditions6.checkNotNullParameter(medias, "medias");
    this.lensId = lensId;
    this.selectedMediaId = selectedMediaId;
    this.medias = (List<ComponentFactory4>) medias;
    this.allMediasFetched = allMediasFetched;
  }

  public ShownState2(
      LensId lensId,
      OriginType selectedMediaId,
      List list,
      boolean allMediasFetched,
      int mask,
      ConstructorMarker marker) {
    this(
        lensId,
        (mask & 2) != 0 ? NoOrigin.INSTANCE : selectedMediaId,
        (mask & 4) != 0 ? gs8.l : list,
        (mask & 8) != 0 ? false : allMediasFetched);
  }

  @Override
  public int hashCode() {
    LensId lensId = this.lensId;
    int hash;
    if (lensId != null) hash = lensId.hashCode();
    else hash = 0;
    hash *= 31;
    OriginType selectedMediaId = this.selectedMediaId;
    int selectedHash;
    if (selectedMediaId != null) selectedHash = selectedMediaId.hashCode();
    else selectedHash = 0;
    hash = (hash + selectedHash) * 31;
    List<ComponentFactory4> medias = this.medias;
    int mediaHash;
    if (medias != null) mediaHash = medias.hashCode();
    else mediaHash = 0;
    int allFetched = this.allMediasFetched ? 1 : 0;
    return ((hash + mediaHash) * 31) + allFetched;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Shown(lensId=");
    sb.append(this.lensId);
    sb.append(", selectedMediaId=");
    sb.append(this.selectedMediaId);
    sb.append(", medias=");
    sb.append(this.medias);
    sb.append(", allMediasFetched=");
    String str = ")";
    sb.append(this.allMediasFetched);
    sb.append(str);
    return sb.toString();
  }

  @Override
  public boolean equals(Object object) {
    if (this != object) {
      if (object instanceof ShownState2) {
        ShownState2 shownState = (ShownState2) object;
        if (Preconditions6.areEqual(this.lensId, shownState.lensId)
            && Preconditions6.areEqual(this.selectedMediaId, shownState.selectedMediaId)
            && Preconditions6.areEqual(this.medias, shownState.medias)
            && this.allMediasFetched == shownState.allMediasFetched) {
          return true;
        } else {
          return false;
        }
      }
      return false;
    }
    return true;
  }
}
