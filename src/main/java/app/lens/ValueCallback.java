/*
 * Single-method callback that receives one value of type T.
 */
package app.lens;

public interface ValueCallback<T> {
    void accept2(T t);
}
