package app.lens;

import java.io.InputStream;

public final class GlideStreamFetcher<T> implements com.bumptech.glide.load.data.d_2<InputStream> {

}
