/*
 * Exposes integer width and height plus float x and y scales.
 */
package app.lens;

public interface Scalable {
    int getHeight();
    int getWidth();
    float getScaleX();
    float getScaleY();
}
