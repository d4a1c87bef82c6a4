/*
 * Adapter that lets a four-argument QuadFunction act as a Mapper2 over one Object array, so four
 * combined values can arrive as a single array.
 */
package app.lens;

/**
 * ArrayFunction4类 - 四参数函数适配器
 *
 * 功能：
 * 1. 实现Mapper2接口，将Object数组转换为Object
 * 2. 将输入长度为4的Object数组转换为四参数函数调用
 * 3. 数组长度不是4时抛出IllegalArgumentException
 *
 * 关联：
 * - 实现Mapper2接口
 * - 与QuadFunction接口一起工作
 */
public final class ArrayFunction4<T1, T2, T3, T4, R> implements Mapper2<Object[], R> {


    public final QuadFunction<T1, T2, T3, T4, R> function;

    @Override
    public Object apply(Object o) {
        Object[] values = (Object[]) o;
        if (values.length != 4) {
            throw new IllegalArgumentException("Array of size 4 expected but got " + values.length);
        } else {
            // The element casts are unchecked because of erasure, so a wrong element type fails
            // inside the function and not here.
            return this.function.apply((T1) values[0], (T2) values[1], (T3) values[2], (T4) values[3]);
        }
    }

    public ArrayFunction4(QuadFunction<T1, T2, T3, T4, R> function) {
        this.function = function;
    }

}
