/*
 * Interface with six parameter types that types only its result R.
 */
package app.lens;

public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends TypedResult<R> {
}
