/*
 * Mapper that builds a new CarouselConfig from the input's four Integer fields, passing l_2.n as
 * the leading int argument.
 */
package app.lens;

import com.belrorix.camerakit.l_2;

public final class ResultCopier<T, R> implements Mapper2<CarouselConfig, CarouselConfig> {
    public static final ResultCopier INSTANCE = new ResultCopier<>();

    @Override
    public final CarouselConfig apply(CarouselConfig it) {
        Preconditions6.checkParameterNotNull(it, "it");
        int n = l_2.n;
        CarouselConfig defaults = CarouselConfig.DEFAULT;
        Integer first = it.first;
        Integer second = it.second;
        Integer third = it.third;
        Integer fourth = it.fourth;
        // The four Integer values pass through as they are, including any nulls.
        return new CarouselConfig(n, first, second, third, fourth);
    }
}
