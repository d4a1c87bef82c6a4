/*
 * The marker-taking constructor forwards plugin to the one-argument constructor.
 */
package app.lens;

public abstract class NamedBase3 {
  public NamedBase3(String plugin) {}
  public NamedBase3(
    String plugin,
    ViewBuilderMarker defaultConstructorMarker
  ) {
    this(plugin);
  }
}
