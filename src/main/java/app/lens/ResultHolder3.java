package app.lens;

public final class ResultHolder3 extends ResponseAdapter {

    public final Result result;

    public ResultHolder3(Result result) {
        this.result = (Result) Preconditions3.checkNotNull(result, "result");
    }

    @Override
    public Result adapt(BaseEmptyEvent baseEmptyEvent) {
        return this.result;
    }

    @Override
    public String toString() {
        return new ToStringHelper(ResultHolder3.class.getSimpleName())
                .add("result", this.result).toString();
    }
}
