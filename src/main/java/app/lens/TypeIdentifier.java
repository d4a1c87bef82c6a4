/*
 * Labels a type for display with a unique number, built from a type name, an optional label and
 * the next value of a shared counter.
 */
package app.lens;

import java.util.concurrent.atomic.AtomicLong;

public final class TypeIdentifier {
   /**
    * Shared by every instance; incrementAndGet makes the first id 1 and keeps ids distinct across
    * threads.
    */
   public static final AtomicLong idCounter = new AtomicLong();
   public final String typeName;
   public final String label;
   public final long id;

   public static TypeIdentifier of(Class<?> type, String label) {
      // Example: a class a.b.Outer$1 in package a.b drops the package length 3 plus one for the
      // dot, leaving Outer$1.
      String simpleName = Preconditions3.checkNotNull(type, "type").getSimpleName();
      // Anonymous classes have no simple name; fall back to the name without its package.
      return create(simpleName.isEmpty() ? type.getName().substring(type.getPackage().getName().length() + 1) : simpleName, label);
   }

   public static TypeIdentifier create(String typeName, String label) {
      return new TypeIdentifier(typeName, label, idCounter.incrementAndGet());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Example: typeName Foo, id 3 and label bar print as Foo<3>: (bar); a null label prints just
      // Foo<3>.
      builder.append(this.typeName + "<" + this.id + ">");
      if (this.label != null) {
         builder.append(": (");
         builder.append(this.label);
         builder.append(')');
      }

      return builder.toString();
   }

   public TypeIdentifier(String typeName, String label, long id) {
      Preconditions3.checkNotNull(typeName, "typeName");
      // An empty typeName is rejected, whichever factory built it.
      Preconditions3.checkArgument(!typeName.isEmpty(), "empty type");
      this.typeName = typeName;
      this.label = label;
      this.id = id;
   }
}
