package app.lens;

public final class IndexMapper2<T, R> implements Function {
   public final int index;

   public IndexMapper2(int index) {
      this.index = index;
   }

   /**
    * Pairs this fixed index with the holder source's current count.
    */
   @Override
   public Object apply(Object it) {
      AbstractAssetHolder holder = (AbstractAssetHolder) it;

      Preconditions6.checkNotNullParameter(holder, "it");
      return new FaceCountChanged(this.index, holder.getSource().getCount());
   }
}
