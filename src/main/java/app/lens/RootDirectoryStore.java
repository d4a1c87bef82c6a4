package app.lens;

import java.io.File;

public abstract class RootDirectoryStore extends BaseFileStore {
    public RootDirectoryStore(File rootDir) {
        super(rootDir);
        Preconditions6.checkNotNullParameter(rootDir, "rootDir");
        if (BuildFlags.DEBUG && !rootDir.isDirectory()) {
            throw new AssertionError("rootDir must be verified to be directory beforehand.");
        }
    }
}
