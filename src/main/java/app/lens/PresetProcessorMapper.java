/*
 * Applies the stored function to each preset processor and casts the result back to
 * PresetProcessor; a null input fails the check, and a result of another type throws
 * ClassCastException.
 */
package app.lens;

public final class PresetProcessorMapper implements ProcessorTransform {
    public final ParamFunction presetMapper;

    @Override
    public Object apply(Object obj) {
        PresetProcessor presetProcessor = (PresetProcessor) obj;

        Preconditions6.checkParameterIsNotNull(presetProcessor, "presetProcessor");

        return (PresetProcessor) this.presetMapper.invoke(presetProcessor);
    }

    public PresetProcessorMapper(ParamFunction presetMapper) {
        this.presetMapper = presetMapper;
    }
}
