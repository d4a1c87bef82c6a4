/*
 * Holds the dx and dy offsets as first and second, together with a sparse array of Size2 values
 * keyed by int.
 */
package app.lens;

import android.util.SparseArray;

public final class SparseStateHolder {

   public final int first;
   public final int second;
   public final SparseArray<Size2> states;

   public SparseStateHolder(int index, int dx, int dy, SparseArray<Size2> states) {
      this.first = dx;
      this.second = dy;
      this.states = states;
   }
}
