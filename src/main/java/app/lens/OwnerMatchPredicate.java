package app.lens;

public final class OwnerMatchPredicate<T> implements Predicate {
   public final LensId owner;

   public OwnerMatchPredicate(LensId owner) {
      super();
      this.owner = owner;
   }

   @Override
   public boolean test(Object input) {
      BaseSavedState state = (BaseSavedState) input;
      Preconditions6.checkNotNullParameter(state, "");
      boolean matches;
      if(state instanceof Loaded && Preconditions6.areEqual(this.owner, ((Loaded)state).lensId)) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }
}
