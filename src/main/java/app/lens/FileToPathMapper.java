package app.lens;

import java.io.File;

public final class FileToPathMapper<T, R> implements Function {
    public final ResultTransformer $store;

    public FileToPathMapper(ResultTransformer resultTransformer) {
        this.$store = resultTransformer;
    }

    @Override
    public Object apply(Object obj) {
        File file = (File) obj;
        Preconditions6.checkNotNull(file, "");
        return PathResolver.resolve(file, this.$store.name);
    }
}
