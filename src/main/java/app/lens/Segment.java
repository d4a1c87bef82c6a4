/*
 * Linked node covering start to end, where end is start plus length, with a buffer, a closed flag
 * and a next link.
 */
package app.lens;

public final class Segment {
    public final long start;
    public final long end;

    public ByteChunk buffer;

    public boolean closed;

    public Segment next;

    public Segment(long start, int length) {
        this.start = start;
        end = start + length;
    }

    public int toIndex(long offset) {
        // The offset's distance from start is added to buffer.length, so buffer must be set first;
        // for example, start 100, offset 105 and length 10 give 15.
        return ((int) (offset - start)) + buffer.length;
    }
}
