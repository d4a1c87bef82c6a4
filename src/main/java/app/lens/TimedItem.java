/*
 * Comparable item that exposes a MediaSettings payload and a long timestamp.
 */
package app.lens;

public interface TimedItem extends Comparable<TimedItem> {
    MediaSettings getPayload();

    long getTimestamp();
}
