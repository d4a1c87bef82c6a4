/*
 * Empty interface used as a marker; LensViewBinding implements it.
 */
package app.lens;

public interface LensContract {

}
