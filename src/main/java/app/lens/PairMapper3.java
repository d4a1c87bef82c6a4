package app.lens;

import com.belrorix.camerakit.internal.wq8;

public final class PairMapper3<T, R> implements Function {

    public final FilterRequest mapper;

    public PairMapper3(FilterRequest mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object value) {
        Response2 response = (Response2) value;
        Preconditions6.checkNotNull(response, "");
        return new wq8<>(this.mapper, response);
    }
}
