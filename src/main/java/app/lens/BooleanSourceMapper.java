/*
 * Maps a Boolean flag to a transformed copy of the stored source. True applies ModelMapper4's
 * transform, and false applies IdentityTransformer4's.
 */
package app.lens;

public final class BooleanSourceMapper<T, R> implements Mapper2 {

   public final Observable2 source;

   public BooleanSourceMapper(ScheduledTransformer seconds, Observable2 source) {
      this.source = source;
   }

   @Override
   public Object apply(Object obj) {
      // A null input fails when the flag is unboxed, before any transformer is chosen.
      Boolean dropOldest = (Boolean)obj;
      return (dropOldest.booleanValue()? ModelMapper4.INSTANCE : IdentityTransformer4.INSTANCE).transform(this.source);
   }

}
