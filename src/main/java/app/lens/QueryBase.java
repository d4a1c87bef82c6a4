/*
 * Abstract typed builder of Rectangle whose marker constructor delegates to the no-argument one.
 */
package app.lens;

public abstract class QueryBase implements TypedBuilder<Rectangle, QueryBase> {
     public QueryBase() {}

     public QueryBase(ConstructorMarker marker) {
          this();
     }
}
