package app.lens;

public interface AnnotationHandler {

    Class<?> getExportAnnotationClass();

    void register(LensId lensId, Placeholder10 imports);

    Class<?> getImportAnnotationClass();
}
