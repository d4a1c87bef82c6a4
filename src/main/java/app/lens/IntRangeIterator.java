package app.lens;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends Iterator2 {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int next;

    @Override
    public int nextValue() {
        int value = this.next;
        if (value == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }

            this.hasMore = false;
        } else {
            this.next = this.step + value;
        }

        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasMore;
        if (step > 0) {
            hasMore = first <= last;
        } else {
            hasMore = first >= last;
        }

        this.hasMore = hasMore;
        this.next = !hasMore ? last : first;
    }
}
