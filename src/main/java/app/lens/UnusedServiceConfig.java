/*
 * Class with no members whose only behaviour is a fixed toString message.
 */
package app.lens;

public final class UnusedServiceConfig {
    @Override
    public String toString() {
        return "service config is unused";
    }
}
