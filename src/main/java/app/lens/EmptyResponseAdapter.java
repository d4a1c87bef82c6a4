package app.lens;

public final class EmptyResponseAdapter extends ResponseAdapter {

    @Override
    public PickOutcome adapt(BaseEmptyEvent baseEmptyEvent) {
        return PickOutcome.DEFAULT;
    }

    @Override
    public String toString() {
        return new p41(EmptyResponseAdapter.class.getSimpleName()).toString();
    }
}
