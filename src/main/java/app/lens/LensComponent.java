/*
 * Abstract base with no state or behavior beyond a no-argument constructor.
 */
package app.lens;

public abstract class LensComponent {
  public LensComponent() {
  }

}
