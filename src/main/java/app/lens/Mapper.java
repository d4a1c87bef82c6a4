package app.lens;

public interface Mapper {
    MappedModel map(SourceModel input);
}
