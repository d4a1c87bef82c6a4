/*
 * Function returning the system property named by its String argument, or null when unset.
 */
package app.lens;

public final class SystemPropertyLookup implements Function {

    @Override
    public Object apply(Object key) {
        return System.getProperty((String) key);
    }
}
