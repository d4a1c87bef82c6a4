package app.lens;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Edits the values for an entry.
 */
public final class CacheEditor {
    public final DiskEntry entry;
    public final boolean[] written;
    public boolean hasErrors;
    public final FileHandle cache;

    public OutputStream newOutputStream(int i) {
        synchronized (cache) {
            if (this.entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!this.entry.readable) {
                this.written[i] = true;
            }
            File dirtyFile = this.entry.getDirtyFile(i);
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(dirtyFile);
            } catch (FileNotFoundException unused) {
                // The directory may be gone: recreate it and try once more.
                this.cache.directory.mkdirs();
                try {
                    fileOutputStream = new FileOutputStream(dirtyFile);
                } catch (FileNotFoundException stillMissing) {
                    return FileHandle.NULL_OUTPUT_STREAM;
                }
            }
            return new SafeOutputStream(this, fileOutputStream);
        }
    }

    public CacheEditor(FileHandle fileHandle, DiskEntry diskEntry) {
        this.cache = fileHandle;
        this.entry = diskEntry;
        this.written = DiskEntry.isReadable(diskEntry) ? null : new boolean[FileHandle.getValueCount(fileHandle)];
    }

    public static boolean setHasErrors(CacheEditor cacheEditor, boolean z) {
        cacheEditor.hasErrors = z;
        return z;
    }

    public void commit() throws IOException {
        FileHandle.completeEdit(this.cache, this, false);
    }
}
