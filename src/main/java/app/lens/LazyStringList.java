package app.lens;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyStringList extends ImmutableAwareList implements EntryList, RandomAccess {
    public final List<Object> list;

    public LazyStringList(int initialCapacity) {
        this(new ArrayList<Object>(initialCapacity));
    }

    public static String asString(Object o) {
        if (o instanceof String) {
            return (String)o;
        } else if (o instanceof com.belrorix.camerakit.internal.jv) {
            return ((com.belrorix.camerakit.internal.jv) o).a();
        } else {
            byte[] arr = (byte[])o;
            Charset charset = TextEncoding.UTF_8;
            return new String(arr, charset);
        }
    }

    @Override
    public void add(int index, Object element) {
        String value = (String) element;
        this.ensureMutable();
        this.list.add(index, value);
        ++this.modCount;
    }

    @Override
    public boolean addAll(Collection collection) {
        return this.addAll(this.list.size(), collection);
    }

    @Override
    public void addEntry(com.belrorix.camerakit.internal.jv entry) {
        this.ensureMutable();
        this.list.add(entry);
        ++this.modCount;
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        this.ensureMutable();
        if (collection instanceof EntryList) {
            collection = ((EntryList) collection).snapshot();
        }

        boolean changed = this.list.addAll(index, (Collection) collection);
        ++this.modCount;
        return changed;
    }

    @Override
    public EntryList copyEntries() {
        return this.mutable ? new UnmodifiableStringList(this) : this;
    }

    @Override
    public Object get(int index) {
        Object entry = this.list.get(index);
        String value;
        if (entry instanceof String) {
            value = (String)entry;
        } else if (entry instanceof com.belrorix.camerakit.internal.jv) {
            com.belrorix.camerakit.internal.jv bytes = (com.belrorix.camerakit.internal.jv) entry;
            value = bytes.a();
            com.belrorix.camerakit.internal.hv arrayBytes = (com.belrorix.camerakit.internal.hv) bytes;
            int offset = arrayBytes.b();
            boolean valid = Utf8.isValidRange(arrayBytes.o, offset, arrayBytes.size() + offset);
            if (valid) {
                this.list.set(index, value);
            }
        } else {
            byte[] raw = (byte[])entry;
            Charset charset = TextEncoding.UTF_8;
            value = new String(raw, charset);
            boolean valid = Utf8.isValid(raw);
            if (valid) {
                this.list.set(index, value);
            }
        }

        return value;
    }

    @Override
    public Object getEntry(int index) {
        return this.list.get(index);
    }

    @Override
    public ProtobufList mutableCopyWithCapacity(int capacity) {
        if (capacity >= this.list.size()) {
            ArrayList<Object> copy = new ArrayList<>(capacity);
            copy.addAll(this.list);
            return new LazyStringList(copy);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public Object remove(int index) {
        this.ensureMutable();
        Object removed = this.list.remove(index);
        ++this.modCount;
        return asString(removed);
    }

    @Override
    public Object set(int index, Object element) {
        String value = (String) element;
        this.ensureMutable();
        return asString(this.list.set(index, value));
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public void clear() {
        this.ensureMutable();
        this.list.clear();
        ++this.modCount;
    }

    @Override
    public List<?> snapshot() {
        return Collections.unmodifiableList(this.list);
    }

    public LazyStringList(ArrayList<Object> list) {
        this.list = list;
    }

    static {
        new LazyStringList(10).mutable = false;
    }
}
