package app.lens;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * Array-backed mutable list that grows its storage by half on demand.
 */
public final class GrowableArray<E> extends MutableListBase<E> implements RandomAccess {

	public final static GrowableArray<Object> EMPTY;

	static {
		EMPTY = new GrowableArray<Object>(new Object[0], 0);
		EMPTY.mutable = false;
	}

	public E[] elements;
	public int size;

	public GrowableArray(E[] array, int size) {
		this.elements = array;
		this.size = size;
	}

	 /**
   * A copy of the list with the specified capacity.
   *
   * throws IllegalArgumentException if capacity is less than the current size
   */
  @Override
  public ProtoList mutableCopyWithCapacity(int capacity) {
    if (capacity < size) {
      throw new IllegalArgumentException();
    }

    return new GrowableArray<>(Arrays.copyOf( elements, capacity), size);
  }

	/*
	 * (non-Javadoc)
	 * 
	 * @see List#add(Object)
	 */
	@Override
	public boolean add(E e) {
		ensureMutable();
		if (size == elements.length) {
			int length = size * 3 / 2 + 1;
			elements = Arrays.copyOf(elements, length);
		}
		elements[size++] = e;
		modCount++;
		return true;
	}

	public final void checkIndex(int index) {
		if ((index < 0) || (index >= size)) throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
	}

	public final String outOfBoundsMessage(int index) {
		return "Index:" + index + ", Size:" + size;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see List#get(int)
	 */
	@Override
	public E get(int index) {
		checkIndex(index);

		@SuppressWarnings("unchecked")
		E e = (E) elements[index];
		return e;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see List#remove(int)
	 */
	@Override
	public E remove(int index) {
		ensureMutable();
		checkIndex(index);

		E e = elements[index];
		if (index < size - 1) System.arraycopy(elements, index + 1, elements, index, size - index - 1);
		this.size--;
		this.modCount++;
		return e;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see List#set(int,Object)
	 */
	@Override
	public E set(int index, E newValue) {
		ensureMutable();
		checkIndex(index);

		E oldValue = elements[index];
		elements[index] = newValue;
		this.modCount++;
		return oldValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see List#size()
	 */
	@Override
	public int size() {
		return size;
	}

	@Override
	public void add(int index, E element) {
		ensureMutable();
		if (index < 0 || index > size) throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
		if (size < elements.length) {
			// Shift everything over to make room
			System.arraycopy(elements, index, elements, index + 1, size - index);
		} else {
			// Resize to 1.5x the size
			int length = ((size * 3) / 2) + 1;
			Object[] newElements = new Object[length];

			// Copy the elements to the left of the insertion point
			System.arraycopy(elements, 0, newElements, 0, index);

			// Copy the elements to the right of the insertion point
			System.arraycopy(elements, index, newElements, index + 1, size - index);

			elements = (E[]) newElements;
		}

		elements[index] = element;
		size++;
		modCount++;
	}
}
