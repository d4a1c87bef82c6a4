/*
 * Narrows the value callback to TranslucentConfiguration values.
 */
package app.lens;

public interface TakeFirstHandler extends ValueCallback<TranslucentConfiguration> {
}
