/*
 * Final class with no members, usable only as a type.
 */
package app.lens;

public final class PlaceholderHolder4 {
}
