/*
 * Names a ValueCallback for TranslucentConfiguration2 values, adding nothing.
 */
package app.lens;

public interface TranslucentConfigCallback extends ValueCallback<TranslucentConfiguration2> {

}
