/*
 * Marks a resource type as Closeable without adding any methods.
 */
package app.lens;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
