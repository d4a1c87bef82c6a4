/*
 * Holds a string array. The constructor's other two arguments are discarded.
 */
package app.lens;

public final class StringArrayHolder {

    public final String[] values;

    public StringArrayHolder(String s, String[] values, int i) {
        this.values = values;
    }
}
