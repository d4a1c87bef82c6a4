/*
 * Abstract base whose marker-taking constructor simply delegates to the no-argument one.
 */
package app.lens;

public abstract class HolderBase {
     public HolderBase() {}

     public HolderBase(ConstructorMarker marker) {
          this();
     }
}
