/*
 * Empty Converter base from Integer keys to arbitrary values; it declares no members of its own.
 */
package app.lens;

public class IntegerKeyedBase implements Converter<Integer, Object> {
}
