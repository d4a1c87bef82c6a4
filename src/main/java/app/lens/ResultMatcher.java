package app.lens;

public final class ResultMatcher<T, R> implements Mapper2 {
    public final ResultExpectation expectation;

    public ResultMatcher(ResultExpectation resultExpectation) {
        this.expectation = resultExpectation;
    }

    @Override
    public Object apply(Object o) {
        DefaultBase3 defaultBase3 = (DefaultBase3) o;
        ol5.i(defaultBase3, "result");
        if (this.expectation instanceof LensResultExpectation) {
            if (defaultBase3 instanceof LensAppliedResult) {
                return ol5.f(((LensResultExpectation) this.expectation).lensId, ((LensAppliedResult) defaultBase3).lensId);
            }
            if (defaultBase3 instanceof LensTaggedEvent) {
                return ol5.f(((LensResultExpectation) this.expectation).lensId, ((LensTaggedEvent) defaultBase3).lensId);
            }
            return Boolean.FALSE;
        } else if (this.expectation instanceof IdleState7) {
            return defaultBase3 instanceof IdleState4;
        } else {
            return Boolean.FALSE;
        }
    }
}
