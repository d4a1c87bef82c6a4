package app.lens;

public final class ObjectHashSet<T> {
    public T[] table;
    public int size;
    public int mask;
    public int threshold;

    public ObjectHashSet() {
        this(16, 0.75F);
    }

    public ObjectHashSet(int expectedSize) {
        this(expectedSize, 0.75F);
    }

    public ObjectHashSet(int expectedSize, float loadFactor) {
        int capacity = MathUtil.nextPowerOfTwo(expectedSize);
        mask = capacity - 1;
        threshold = (int) (loadFactor * (float) capacity);
        table = (T[]) new Object[capacity];
    }


    public static int hash(int key) {
        int h = key * -1640531527;
        return h ^ h >>> 16;
    }



    public boolean add(T item) {
        T[] table = this.table;
        int mask = this.mask;
        int position = hash(item.hashCode()) & mask;
        T existing = table[position];

        if (existing != null) {
            if (existing.equals(item)) {
                return false;
            }

            while (true) {
                position = position + 1 & mask;
                existing = table[position];
                if (existing == null) {
                    break;
                }

                if (existing.equals(item)) {
                    return false;
                }
            }
        }

        table[position] = item;
        size++;
        if (size >= threshold) {
            T[] oldTable = this.table;
            int oldIndex = oldTable.length;
            int newCapacity = oldIndex << 1; // Double capacity
            int newMask = newCapacity - 1;
            T[] newTable = (T[]) new Object[newCapacity];
            // Re-insert every stored element, scanning the old table from the end
            for (int remaining = size; remaining-- != 0; ) {
                do {
                    oldIndex--;
                } while (oldTable[oldIndex] == null);

                int hash = hash(oldTable[oldIndex].hashCode()) & newMask;
                int newPosition = hash;
                if (newTable[hash] != null) {
                    do {
                        newPosition = newPosition + 1 & newMask;
                    } while ((newTable[newPosition]) != null);
                }
                newTable[newPosition] = oldTable[oldIndex];
            }
            this.mask = newMask;
            threshold = (int) (newCapacity * 0.75F);
            this.table =  newTable;
            return true;
        }
        return true;
    }

    public boolean backshiftDelete(int key, T[] table, int mask) {
        --this.size;

        while (true) {
            int last = key + 1;


            while (true) {
                last &= mask;
                T item = table[last];
                if (item == null) {
                    table[key] = null;
                    return true;
                }

                int position = hash(item.hashCode()) & mask;
                if (key <= last ? key < position && position <= last : key < position || position <= last) {
                    last++;
                } else {
                    table[key] = item;
                    key = last;
                    break;
                }
            }
        }
    }
}
