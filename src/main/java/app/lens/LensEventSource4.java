/*
 * Interface that names a ValueCallback of Configuration4 and adds no members.
 */
package app.lens;

public interface LensEventSource4 extends ValueCallback<Configuration4> {
}
