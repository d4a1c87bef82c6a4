package app.lens;

public final class DefaultOptions implements Selectable {
   public static final DefaultOptions INSTANCE = new DefaultOptions();
}
