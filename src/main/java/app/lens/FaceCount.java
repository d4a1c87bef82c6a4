/*
 * Value holding a face count. Two instances are equal exactly when their counts match, and the
 * count itself is the hash code, so FaceCount(3) hashes to 3.
 */
package app.lens;

public final class FaceCount extends AbstractBase12 {
  public final int faceCount;

  public FaceCount(int faceCount) {
    super(null);
    this.faceCount = faceCount;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof FaceCount) {
        if (this.faceCount == ((FaceCount) obj).faceCount) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return this.faceCount;
  }

  @Override
  public String toString() {
    return "FaceCount(faceCount=" + this.faceCount + ")";
  }
}
