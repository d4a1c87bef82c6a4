package app.lens;

import com.belrorix.camerakit.internal.et8;

import java.io.File;
import java.util.Iterator;

public abstract class FileDeletion extends AbstractHolder5 {

    public static final boolean deleteRecursively(File file) {
        Preconditions6.checkNotNullParameter(file, "$this$deleteRecursively");
        Preconditions6.checkNotNullParameter(file, "$this$walkBottomUp");
        et8 direction = et8.BOTTOM_UP;
        Preconditions6.checkNotNullParameter(file, "");
        Preconditions6.checkNotNullParameter(direction, "direction");
        Preconditions6.checkNotNullParameter(file, "start");
        Preconditions6.checkNotNullParameter(direction, "direction");
        Iterator<File> iterator = new FileTreeWalk(file, direction, null, null, null, 0, 32, null).iterator();
        boolean result = true;
        while (iterator.hasNext()) {
            File current = iterator.next();
            // every file is tried, the result only tells whether all of them are gone
            result = (current.delete() || !current.exists()) && result;
        }
        return result;
    }
}
