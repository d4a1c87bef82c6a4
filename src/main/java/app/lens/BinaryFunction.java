/*
 * Two-argument callback type that is also a TypedResult over R.
 */
package app.lens;

/**
 * 双参数函数接口
 * 
 * invoke 方法处理两个输入参数(P1和P2)并返回结果R
 */
public interface BinaryFunction<P1, P2, R> extends TypedResult<R> {
   R invoke(P1 first, P2 second);
}
