/*
 * Lists the three archive formats: compressed zip, uncompressed zip and LNS.
 */
package com.belrorix.camerakit.internal;

public enum ArchiveFormat {
    ZIP_COMPRESSED,
    ZIP_UNCOMPRESSED,
    LNS;

   ArchiveFormat() {
   }
}
