/*
 * Names a ParamFunction that maps one IntPair to another, adding nothing.
 */
package app.lens;

public interface IntPairTransform extends ParamFunction<IntPair, IntPair> {

}
