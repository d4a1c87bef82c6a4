/*
 * Has no members; only its implicit public constructor exists.
 */
package app.lens;

public final class SfConstants {
}
