package app.lens;

import com.belrorix.camerakit.internal.ss8;

import java.io.File;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class StateIterator<T> implements Iterator<T>, MappedMarker {
    public T nextValue;
    public ss8 state = ss8.NotReady;

    public final void markDone() {
        this.state = ss8.Done;
    }

    @Override
    public boolean hasNext() {
        if (!(this.state != ss8.Failed)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int ordinal = this.state.ordinal();
        if (ordinal == 0) {
            return true;
        }
        if (ordinal != 2) {
            this.state = ss8.Failed;
            FileTreeWalk.FileTreeIterator fileTreeIterator = (FileTreeWalk.FileTreeIterator) this;
            File file;
            // Walks down the directory stack until a file to report is found or the stack runs empty.
            while (true) {
                DirectoryState peek = fileTreeIterator.stack.peek();
                if (peek == null) {
                    file = null;
                    break;
                }
                file = peek.step();
                if (file == null) {
                    fileTreeIterator.stack.pop();
                } else if (Preconditions6.areEqual(file, peek.root) || !file.isDirectory() || fileTreeIterator.stack.size() >= fileTreeIterator.walk.maxDepth) {
                    break;
                } else {
                    fileTreeIterator.stack.push(fileTreeIterator.createState(file));
                }
            }
            if (file != null) {
                fileTreeIterator.nextValue = file;
                fileTreeIterator.state = ss8.Ready;
            } else {
                fileTreeIterator.state = ss8.Done;
            }
            if (this.state == ss8.Ready) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public T next() {
        if (hasNext()) {
            this.state = ss8.NotReady;
            return this.nextValue;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
