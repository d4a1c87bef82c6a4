package app.lens;

/**
 * 状态转换器接口，定义将AbstractBaseTwo转换为ViewState的映射关系
 */
public interface StateTransformer extends ValueTransformer<AbstractBaseTwo, ViewState> {}
