package app.lens;

import java.io.File;

public abstract class StorageRoot {

    public abstract File getRoot();

    public final File root;

    public StorageRoot(File root) {
        Preconditions6.checkNotNull(root, "root");
        this.root = root;
    }
}
