/*
 * Accepts arrays of float values tagged with a microsecond position, and can be reset.
 */
package app.lens;

public interface AudioSink {
    void reset();

    void write(long positionUs, float[] values);
}
