/*
 * Adapts a ParamFunction to Mapper2: each mapped value is passed to invoke and its result
 * returned.
 */
package app.lens;

public final class DelegatingMapper7 implements Mapper2 {
    public final ParamFunction mapper;

    public DelegatingMapper7(ParamFunction mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object map(Object obj) {
        return mapper.invoke(obj);
    }
}
