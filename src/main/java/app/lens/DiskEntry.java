/*
 * Per-key record in a directory-backed store. It keeps one length per value slot, a readable flag,
 * the current editor and a sequence number, and builds each slot's file paths as key.index, with
 * .tmp appended for the dirty copy.
 */
package app.lens;

import java.io.File;

public final class DiskEntry {
  public final FileHandle directory;
  public final String key;

  /**
   * Lengths of this key's files.
   */
  public final long[] lengths;

  /**
   * Is this entry readable?
   */
  public boolean readable;

  public CacheEditor currentEditor;

  public long sequenceNumber;

  public DiskEntry(FileHandle directory, String key) {
    this.directory = directory;
    this.key = key;
    // The array size is the directory's value count, so valid slot indexes run from 0 to that
    // count minus one.
    this.lengths = new long[FileHandle.getValueCount(directory)];
  }

  public String getLengthsString() {
    StringBuilder builder = new StringBuilder();
    for (long size : lengths) {
      // A space comes before each length, so lengths 12 and 0 give " 12 0"; an empty array gives
      // "".
      builder.append(' ').append(size);
    }
    return builder.toString();
  }

  /**
   * Returns the clean file for {@code index}.
   */
  public File getCleanFile(int index) {
    return new File(directory.directory, key + "." + index);
  }

  /**
   * Returns the dirty file for {@code index}.
   */
  public File getDirtyFile(int index) {
    return new File(directory.directory, key + "." + index + ".tmp");
  }

  public static boolean isReadable(DiskEntry entry) {
    return entry.readable;
  }

  public static boolean setReadable(DiskEntry entry, boolean readable) {
    entry.readable = readable;
    return readable;
  }
}
