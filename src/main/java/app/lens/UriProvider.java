/*
 * Interface for objects that can supply a URI as a string.
 */
package app.lens;

public interface UriProvider {

    String getUri();
}
