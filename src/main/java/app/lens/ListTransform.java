package app.lens;

import java.util.List;

/**
 * The function that performs transformation on entire list of {@link Lens2}, instead of its
 * elements.
 */
public interface ListTransform extends ParamFunction<List<? extends Lens2>, List<? extends Lens2>> {

}
