package app.lens;

import java.util.List;

public final class ListFieldSchema extends ListFieldHelper {
  public ListFieldSchema() {
    super(null);
  }

  @SuppressWarnings("unchecked")
  public static <E> ProtobufList<E> readList(Object obj, long offset) {
    return (ProtobufList<E>) com.belrorix.camerakit.internal.UnsafeUtil.MEMORY_ACCESSOR.getObject(obj, offset);
  }

  @Override
  public void makeImmutableListAt(Object message, long offset) {
    ProtobufList<?> list = readList(message, offset);
    ((AbstractProtobufList) list).isMutable = false;
  }

  @Override
  public <E> void mergeListsAt(Object msg, Object otherMsg, long offset) {
    ProtobufList<E> mine = readList(msg, offset);
    ProtobufList<E> other = readList(otherMsg, offset);
    int size1 = mine.size();
    int size2 = other.size();
    if (size1 > 0 && size2 > 0) {
      if (!((AbstractProtobufList) mine).isMutable) {
        mine = mine.mutableCopyWithCapacity(size1 + size2);
      }
      mine.addAll(other);
    }
    ProtobufList<E> merged = size1 > 0 ? mine : other;
    com.belrorix.camerakit.internal.UnsafeUtil.MEMORY_ACCESSOR.putObject(msg, offset, merged);
  }

  @Override
  public <L> List<L> listAt(Object list, long offset) {
    ProtobufList<L> mutableList = readList(list, offset);
    if (!((AbstractProtobufList) mutableList).isMutable) {
      int size = mutableList.size();
      int newSize = size == 0 ? 10 : size * 2;
      mutableList = mutableList.mutableCopyWithCapacity(newSize);
      com.belrorix.camerakit.internal.UnsafeUtil.MEMORY_ACCESSOR.putObject(list, offset, mutableList);
    }
    return mutableList;
  }
}
