/*
 * Shared singleton instance of a class that declares no other members.
 */
package app.lens;

public final class Defaults7 {
    public static final Defaults7 INSTANCE = new Defaults7();
}
