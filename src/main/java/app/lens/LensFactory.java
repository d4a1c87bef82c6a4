package app.lens;

public class LensFactory {

    public LensFactory(LensExecutionContext executionContext, String entityName) {
    }

    public static LensFactory create(LensExecutionContext executionContext, String entityName) {
        return new LensFactory(executionContext, entityName);
    }
}
