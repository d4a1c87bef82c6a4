/*
 * A concrete converter type from Integer to Object that declares no members of its own.
 */
package app.lens;

public class IntegerListener implements Converter<Integer, Object> {
}
