package app.lens;

public final class SelectImageAction extends MessageBase {
   public final OriginType identifier;

   public SelectImageAction(OriginType identifier) {
      Preconditions6.i(identifier, "identifier");
      super(null);
      this.identifier = identifier;
   }

   @Override
   public boolean equals(Object other) {
      return this != other ? (other instanceof SelectImageAction ? Preconditions6.f(this.identifier, ((SelectImageAction)other).identifier) : false) : true;
   }

   @Override
   public int hashCode() {
      OriginType identifier = this.identifier;
      int hash;
      if (identifier != null) {
         hash = identifier.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      return "SelectImage(identifier=" + this.identifier + ")";
   }
}
