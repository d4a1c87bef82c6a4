package app.lens;

import java.util.Arrays;

import com.belrorix.camerakit.internal.an;
import com.belrorix.camerakit.internal.qm;

public class MapBuilder<K, V> {
   public Object[] entries;
   public int size;

   public MapBuilder<K, V> put(K key, V value) {
      int required = (this.size + 1) * 2;
      Object[] current = this.entries;
      if (required > current.length) {
         this.entries = Arrays.copyOf(current, ArrayCapacity.growCapacity(current.length, required));
      }

      Preconditions5.checkEntry(key, value);
      Object[] array = this.entries;
      int count = this.size;
      int index = count * 2;
      array[index] = key;
      array[index + 1] = value;
      this.size = count + 1;
      return this;
   }

   public MapBuilder(int capacity) {
      this.entries = new Object[capacity * 2];
      this.size = 0;
   }

   public qm<K, V> build() {
      return an.a(this.size, this.entries);
   }
}
