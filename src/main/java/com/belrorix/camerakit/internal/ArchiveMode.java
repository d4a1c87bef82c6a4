/*
 * Lists four archive modes, each fixing three flags that the getters return: whether to prefer the
 * LNS format, whether to convert LNS to LZ4, and whether to write an uncompressed zip.
 */
package com.belrorix.camerakit.internal;

public enum ArchiveMode {
    /**
     * Of the four constants, only LNS_LZ4 converts to LZ4 and only ZIP_ARCHIVE uses an
     * uncompressed zip.
     */
    ZIP_DIRECTORY(false, false, false),
    ZIP_ARCHIVE(false, false, true),
    LNS_LZ4(true, true, false),
    LNS_ZSTD(true, false, false);

    private final boolean preferLns;
    private final boolean convertLnsToLz4;
    private final boolean useUncompressedZip;

    ArchiveMode(boolean preferLns, boolean convertLnsToLz4, boolean useUncompressedZip) {
        this.preferLns = preferLns;
        this.convertLnsToLz4 = convertLnsToLz4;
        this.useUncompressedZip = useUncompressedZip;
    }

    public final boolean getConvertLnsToLz4() {
        return this.convertLnsToLz4;
    }

    public final boolean getPreferLns() {
        return this.preferLns;
    }

    public final boolean getUseUncompressedZip() {
        return this.useUncompressedZip;
    }
}
