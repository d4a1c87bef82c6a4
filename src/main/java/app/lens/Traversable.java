package app.lens;

import java.util.Iterator;

public interface Traversable<T> {

    Iterator<T> iterator();
}
