/*
 * Mutable token holding a 16-element float matrix, with dirty, valid and version fields.
 */
package app.lens;

public final class TransformState implements Token2 {

    public float[] matrix = new float[16];
    public boolean isDirty;
    public boolean isValid;
    public int version;
}
