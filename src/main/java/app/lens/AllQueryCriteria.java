/*
 * QueryCriteria subclass with a shared ALL instance, built in the static initializer, whose
 * toString is the fixed text QueryCriteria.All.
 */
package app.lens;

public final class AllQueryCriteria extends QueryCriteria {
    public static final AllQueryCriteria ALL;

    @Override
    public String toString() {
        return "QueryCriteria.All";
    }   
  
    static {
       ALL = new AllQueryCriteria();
    }

    public AllQueryCriteria() {
        super(null);
   }
}
