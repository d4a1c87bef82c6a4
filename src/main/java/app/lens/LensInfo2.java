/*
 * Immutable value describing a lens through the lens interface's getters: id, group id, display
 * name, icon URI, vendor key-value data and a preview. Equality, the hash and the string form all
 * use the same six fields, so two instances built from equal values behave the same as map keys.
 */
package app.lens;

import com.belrorix.camerakit.lenses.LensesComponent;

import java.util.Map;

public final class LensInfo2 implements LensesComponent.c_2 {

  public final String id;
  public final String groupId;
  public final String name;
  public final String iconUri;
  public final Map<String, String> vendorData;
  public final LensesComponent.c_2.b_2 preview;

  public LensInfo2(
      String id1,
      String groupId1,
      String name1,
      String iconUri1,
      Map<String, String> vendorData,
      LensesComponent.c_2.b_2 preview1) {
    // Only the id, group id and vendor data are checked here; the name, icon URI and preview may
    // be null.
    Preconditions6.checkNotNullParameter(id1, "id");
    Preconditions6.checkNotNullParameter(groupId1, "groupId");
    Preconditions6.checkNotNullParameter(vendorData, "vendorData");
    id = id1;
    groupId = groupId1;
    name = name1;
    iconUri = iconUri1;
    this.vendorData = vendorData;
    preview = preview1;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getGroupId() {
    return groupId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String a() {
    return iconUri;
  }

  @Override
  public Map<String, String> b() {
    return vendorData;
  }

  @Override
  public LensesComponent.c_2.b_2 c() {
    return preview;
  }

  @Override
  public boolean equals(Object other) {
    // The same reference returns true at once; otherwise the other object must be a LensInfo2 and
    // all six fields must compare equal pair by pair.
    if (this != other) {
      if (!(other instanceof LensInfo2)) {
        return false;
      }

      LensInfo2 that = (LensInfo2) other;
      if (!Preconditions6.areEqual(id, that.id)
          || !Preconditions6.areEqual(groupId, that.groupId)
          || !Preconditions6.areEqual(name, that.name)
          || !Preconditions6.areEqual(iconUri, that.iconUri)
          || !Preconditions6.areEqual(vendorData, that.vendorData)
          || !Preconditions6.areEqual(preview, that.preview)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    String text = id;
    // Folds the six fields with a multiplier of 31 and counts null as zero; for example, with only
    // the id non-null the result is the id's hash times 31 to the fifth power.
    int result = (text != null ? text.hashCode() : 0) * 31;
    text = groupId;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = name;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = iconUri;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    Map data = vendorData;
    result = (result + (data != null ? data.hashCode() : 0)) * 31;
    LensesComponent.c_2.b_2 lensPreview = preview;
    return result + (lensPreview != null ? lensPreview.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Every field is quoted, so a null field appears as null inside the quotes.
    return "Lens(id='"
        + id
        + "', groupId='"
        + groupId
        + "', name='"
        + name
        + "', iconUri='"
        + iconUri
        + "', vendorData='"
        + vendorData
        + "', preview='"
        + preview
        + "')";
  }
}
