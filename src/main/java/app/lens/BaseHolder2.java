/*
 * Abstract base whose marker-taking constructor simply delegates to the no-argument one.
 */
package app.lens;

public abstract class BaseHolder2 {
     public BaseHolder2() {}

     public BaseHolder2(ConstructorMarker marker) {
          this();
     }
}
