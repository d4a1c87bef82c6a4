/*
 * Single-method contract that takes a position, a size and a margin and returns a yes or no
 * answer.
 */
package app.lens;

public interface CropCheck {
  boolean isInside(int x, int y, int width, int height, int margin);
}
