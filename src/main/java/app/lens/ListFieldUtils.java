package app.lens;

import com.belrorix.camerakit.internal.k_2;
import com.belrorix.camerakit.internal.l_2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldUtils extends ListFieldHelper {
   public static final Class<?> UNMODIFIABLE_LIST_CLASS;

   static {
      UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();
   }

   public static <L> List<L> mutableListAt(Object target, long offset, int extraCapacity) {
      k_2 accessor = l_2.d;
      List list = (List)accessor.q(target, offset);
      if (list.isEmpty()) {
         if (list instanceof EntryList) {
            list = new rl7(extraCapacity);
         } else if (list instanceof bm7 && list instanceof fy5) {
            list = ((fy5)list).o(extraCapacity);
         } else {
            list = new ArrayList<>(extraCapacity);
         }

         accessor.h(target, offset, list);
      } else {
         AbstractList copy;
         if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            ArrayList arrayCopy = new ArrayList<>(list.size() + extraCapacity);
            copy = arrayCopy;
            arrayCopy.addAll(list);
            accessor.h(target, offset, copy);
         } else {
            if (!(list instanceof UnmodifiableStringList)) {
               if (list instanceof bm7 && list instanceof fy5) {
                  fy5 protobufList = (fy5)list;
                  if (!((ix4)protobufList).a) {
                     list = protobufList.o(list.size() + extraCapacity);
                     accessor.h(target, offset, list);
                     return list;
                  }
               }

               return list;
            }

            rl7 stringCopy = new rl7(list.size() + extraCapacity);
            copy = stringCopy;
            UnmodifiableStringList source = (UnmodifiableStringList)list;
            stringCopy.addAll(stringCopy.b.size(), source);
            accessor.h(target, offset, copy);
         }

         list = copy;
      }

      return list;
   }

   public ListFieldUtils() {
      super(null);
   }

   @Override
   public <L> List<L> listAt(Object target, long offset) {
      return mutableListAt(target, offset, 10);
   }

   @Override
   public void makeImmutableListAt(Object target, long offset) {
      k_2 accessor = l_2.d;
      List list = (List)accessor.q(target, offset);
      List immutable;
      if (list instanceof EntryList) {
         immutable = ((EntryList)list).copyEntries();
      } else {
         if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
         }

         if (list instanceof bm7 && list instanceof fy5) {
            ix4 protobufList = (ix4)list;
            if (protobufList.a) {
               protobufList.a = false;
            }

            return;
         }

         immutable = Collections.unmodifiableList(list);
      }

      accessor.h(target, offset, immutable);
   }

   @Override
   public <E> void mergeListsAt(Object target, Object source, long offset) {
      k_2 accessor = l_2.d;
      List sourceList = (List)accessor.q(source, offset);
      List targetList = mutableListAt(target, offset, sourceList.size());
      int targetSize = targetList.size();
      int sourceSize = sourceList.size();
      if (targetSize > 0 && sourceSize > 0) {
         targetList.addAll(sourceList);
      }

      accessor.h(target, offset, targetSize > 0 ? targetList : sourceList);
   }
}
