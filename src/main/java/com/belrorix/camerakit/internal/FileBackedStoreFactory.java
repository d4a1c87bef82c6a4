/*
 * One-argument function that opens a file-backed queue store and wraps it with a converter. If the
 * file is absent, it first builds an initialized file under a temporary name and renames it into
 * place. It then opens the real file and constructs a `QueueStore` over it. Finally it applies the
 * caller's function to the stored transform, takes the result as the entry converter, and combines
 * both into an `ObjectQueueStore`. Checked I/O failures reach the caller unwrapped through
 * `sneakyThrow`.
 */
package com.belrorix.camerakit.internal;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

import app.lens.EntryConverter;
import app.lens.ObjectQueueStore;
import app.lens.Preconditions6;
import app.lens.QueueStore;
import app.lens.StoreTransform;
import app.lens.UnaryFunction;

public final class FileBackedStoreFactory extends LambdaBase implements UnaryFunction {
    public final File file;
    public final StoreTransform transform;

    public FileBackedStoreFactory(File file2, StoreTransform transform2) {
        super(1);
        this.file = file2;
        this.transform = transform2;
    }

    @Override
    public Object obj_invoke(Object o) {
        try {
            UnaryFunction converterTransformer = (UnaryFunction) o;
            Preconditions6.checkParameterIsNotNull(converterTransformer, "converterTransformer");
            File file2 = this.file;
            // A null file fails here with `NullPointerException` and the message "file == null",
            // before any disk access.
            Objects.requireNonNull(file2, "file == null");
            if (!file2.exists()) {
                // The new file is fully written under the ".tmp" name before the rename. As a
                // result, the real path appears only after its header is in place.
                File file3 = new File(file2.getPath() + ".tmp");
                // Mode "rwd" makes every content write go synchronously to the storage device
                // before the call returns.
                RandomAccessFile randomAccessFile = new RandomAccessFile(file3, "rwd");
                try {
                    randomAccessFile.setLength(4096L);
                    randomAccessFile.seek(0L);
                    // Writes a fixed int header value followed by the long 4096, which matches the
                    // length just set. These bytes sit at offset 0, ahead of any queue data.
                    randomAccessFile.writeInt(-2147483647);
                    randomAccessFile.writeLong(4096L);
                } finally {
                    randomAccessFile.close();
                }
                // A failed rename becomes an `IOException`, and the store is not opened.
                if (!file3.renameTo(file2)) {
                    throw new IOException("Rename failed!");
                }
            }
            RandomAccessFile randomAccessFile2 = new RandomAccessFile(file2, "rwd");
            QueueStore queueStore;
            try {
                queueStore = new QueueStore(file2, randomAccessFile2, true, false);
            } catch (Throwable th) {
                randomAccessFile2.close();
                throw th;
            }
            // The converter comes from the caller's function applied to the transform. The
            // function's result must be an `EntryConverter` or this cast fails.
            EntryConverter converter = (EntryConverter) converterTransformer.obj_invoke(this.transform);
            return new ObjectQueueStore<>(queueStore, converter);
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions such as `IOException` unchanged, although `obj_invoke`
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
