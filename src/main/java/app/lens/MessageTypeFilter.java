package app.lens;

public final class MessageTypeFilter<T> implements tb6 {
   public static final MessageTypeFilter instance = new MessageTypeFilter<>();

   public MessageTypeFilter() {
   }

   @Override
   public boolean b(Object value) {
      BaseSavedState state = (BaseSavedState)value;
      Preconditions6.checkNotNullParameter(state, "");
      return state instanceof TurnedOffState;
   }
}
