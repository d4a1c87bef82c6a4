package app.lens;

import com.belrorix.camerakit.internal.d39;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class MultipartBuilder {

    public final d39 boundary;

    public ContentType type = MultipartContent.DEFAULT_TYPE;
    public final List<ResultPair> parts = new ArrayList<>();

    public MultipartBuilder() {
        this(UUID.randomUUID().toString());
    }

    public MultipartBuilder(String boundary) {
        this.boundary = d39.b(boundary);
    }

    public MultipartBuilder setType(ContentType type) {
        Objects.requireNonNull(type, "type == null");
        String str = type.type;
        if (str.equals("multipart")) {
            this.type = type;
            return this;
        }
        throw new IllegalArgumentException("multipart != " + type);
    }
}
