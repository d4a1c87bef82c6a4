/*
 * Callback with one method for an error and one for a value.
 */
package app.lens;

public interface ResultCallback4<T> {
	void onError2(Throwable throwable);

	void onValue(T resultValue);
}
