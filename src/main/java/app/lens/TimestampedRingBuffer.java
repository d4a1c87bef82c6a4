package app.lens;

import java.util.Arrays;

public final class TimestampedRingBuffer<V> {
  public long[] timestamps;
  public V[] values;
  public int head;
  public int size;

  public TimestampedRingBuffer() {
    this(10);
  }

  @SuppressWarnings("unchecked")
  public TimestampedRingBuffer(int capacity) {
    timestamps = new long[capacity];
    values = (V[]) newArray(capacity);
  }
  /**
   * Adds an element to the ring buffer with the given time stamp.
   * @param time when the element occurred
   * @param value the element value
   */
  public void add(long time, V value) {
    synchronized (this) {
      int s = size;
      if (s > 0) {
        int idx = (head + s - 1) % values.length;
        // a time stamp that is not newer than the last one resets the buffer
        if (time <= timestamps[idx]) {
          // wipe the buffer
          synchronized (this) {
            size = 0;
            head = 0;
            Arrays.fill(values, null);
          }
        }
      }
      int cap = values.length;
      if (size >= cap) {
        // resize with doubling strategy
        int n = cap * 2;

        @SuppressWarnings("unchecked")
        V[] a = (V[]) newArray(n);
        long[] b = new long[n];

        int len = cap - head;

        System.arraycopy(timestamps, head, b, 0, len);
        System.arraycopy(values, head, a, 0, len);

        if (head > 0) {
          System.arraycopy(timestamps, 0, b, len, head);
          System.arraycopy(values, 0, a, len, head);
        }

        this.timestamps = b;
        this.values = a;
        this.head = 0;
      }

      int tailIdx = (head + size) % values.length;

      // store the element in the tail
      timestamps[tailIdx] = time;
      values[tailIdx] = value;
      // adjust size
      size++;
    }
  }

  public static <V> V[] newArray(int capacity) {
    @SuppressWarnings("unchecked")
    V[] array = (V[]) new Object[capacity];
    return array;
  }
}
