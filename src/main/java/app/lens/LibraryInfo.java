/*
 * Immutable value describing a library release by its version name, version code and lens core
 * version code, compared by all three.
 */
package app.lens;

public final class LibraryInfo {
   public final String versionName;
   public final long versionCode;
   public final long lensCoreVersionCode;

   static {
      new LibraryInfoCompanion();
   }

   public LibraryInfo(String versionName, long versionCode, long lensCoreVersionCode) {
      // The name must be non-null; both version codes accept any long, including zero or negative
      // values.
      Preconditions6.checkNotNullParameter(versionName, "versionName");
      this.versionName = versionName;
      this.versionCode = versionCode;
      this.lensCoreVersionCode = lensCoreVersionCode;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LibraryInfo) {
            LibraryInfo that = (LibraryInfo)other;
            // Versions match only when the name and both codes agree, so infos that differ only in
            // lensCoreVersionCode are unequal.
            if (Preconditions6.areEqual(this.versionName, that.versionName) && this.versionCode == that.versionCode && this.lensCoreVersionCode == that.lensCoreVersionCode) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int result = this.versionName != null ? this.versionName.hashCode() : 0;
      // Each long code adds Long.hashCode, which XORs the high 32 bits into the low 32 bits; a
      // small code such as 5 hashes to 5.
      result = result * 31 + Long.valueOf(this.versionCode).hashCode();
      return result * 31 + Long.valueOf(this.lensCoreVersionCode).hashCode();
   }

   @Override
   public String toString() {
      return "LibraryInfo(versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", lensCoreVersionCode=" + this.lensCoreVersionCode + ")";
   }
}
