/*
 * Mutable holder for a width, a height and a scale, with public fields and no checks.
 */
package app.lens;

public class Dimensions4 {

  public int width;
  public int height;
  public float scale;
}
