package app.lens;

import com.belrorix.camerakit.internal.jv;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class UnmodifiableStringList extends AbstractList implements EntryList, RandomAccess {
    public final EntryList delegate;

    public UnmodifiableStringList(EntryList delegate) {
        this.delegate = delegate;
    }

    public static EntryList getDelegate(UnmodifiableStringList list) {
        return list.delegate;
    }

    @Override
    public void addEntry(jv entry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getEntry(int i) {
        return this.delegate.getEntry(i);
    }

    @Override
    public EntryList copyEntries() {
        return this;
    }

    @Override
    public Object get(int i) {
        return (String) this.delegate.get(i);
    }

    @Override
    public Iterator<String> iterator() {
        return new StringIterator(this);
    }

    @Override
    public List<?> snapshot() {
        return this.delegate.snapshot();
    }

    @Override
    public ListIterator<String> listIterator(int i) {
        return new StringListIterator(this, i);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }
}
