package app.lens;

public interface SourceExtension extends BaseExtension {
}
