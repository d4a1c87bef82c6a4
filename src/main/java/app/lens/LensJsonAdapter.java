/*
 * Converts lens descriptions between JSON objects and FilterRequest values. read walks the object
 * field by field and fills local defaults, then builds a FilterRequest only when both an id and a
 * content URI were found. write emits the same keys from a FilterRequest, encoding byte arrays
 * with the same BinaryEncoding.DEFAULT that read uses for decoding.
 */
package app.lens;

import com.belrorix.camerakit.internal.lu;
import com.belrorix.camerakit.internal.m45;
import com.belrorix.camerakit.internal.nu;
import com.belrorix.camerakit.internal.p0_2;
import com.belrorix.camerakit.internal.wq8;
import com.belrorix.camerakit.internal.x45;

import java.io.IOException;

public final class LensJsonAdapter extends TypeAdapter {

  public static final LensJsonAdapter INSTANCE = new LensJsonAdapter();

  @Override
  public Object read(JsonReader reader) throws nu {
      Preconditions6.checkParameterNotNull(reader, "reader");
    // A JSON null is consumed and read returns null.
    if (reader.peek() == lu.NULL) {
      reader.nextNull();
    } else {
      // Defaults that stay in effect when a field is absent: PUBLIC, UNRESTRICTED, false for each
      // flag, and null for the byte arrays and render numbers.
      m45 apiLevel = m45.PUBLIC;
      x45 publicApiUserDataAccess = x45.UNRESTRICTED;
      LensId lensId = null;
      DefaultsHolder contentUri = null;
      boolean isContentArchive = false;
      boolean watermark = false;
      boolean async = false;
      byte[] launchData = null;
      byte[] serializedData = null;
      Integer renderOrder = null;
      Integer chainGroup = null;
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        lu token = reader.peek();
        // A field matches only when both its name and its token type agree. For example, "id":
        // null forms the pair (id, NULL), matches no branch, and its null is consumed by the check
        // after the chain.
        wq8 key = new wq8<>(name, token);
          lu stringToken = lu.STRING;
          if (Preconditions6.areEqual(key, new wq8<>("id", stringToken))) {
          String value = reader.nextString();
          Preconditions6.checkValueNotNull(value, "reader.nextString()");
          lensId = new LensId(value);
        } else if (Preconditions6.areEqual(key, new wq8<>("content_uri", stringToken))) {
          contentUri = DefaultsHolder.shared.parse(reader.nextString());
        } else {
            lu booleanToken = lu.BOOLEAN;
            if (Preconditions6.areEqual(key, new wq8<>("is_content_archive", booleanToken))) {
            isContentArchive = reader.nextBoolean();
          } else if (Preconditions6.areEqual(key, new wq8<>("api_level", stringToken))) {
            String value = reader.nextString();
            m45[] levels = m45.values();
            m45 match = null;
            // The value is compared with StringsUtil.stringEquals, flag true, against the first
            // three m45 constants; an unmatched value falls back to PUBLIC.
            for (int i = 0; i < 3; i++) {
              if (StringsUtil.stringEquals(levels[i].name(), value, true)) {
                match = levels[i];
                break;
              }
            }
            apiLevel = match != null ? match : m45.PUBLIC;
          } else if (Preconditions6.areEqual(key, new wq8<>("public_api_user_data_access", stringToken))) {
            String value = reader.nextString();
            x45[] accessModes = x45.values();
            x45 match = null;
            // The same lookup runs over the first two x45 constants; an unmatched value falls back
            // to UNRESTRICTED.
            for (int i = 0; i < 2; i++) {
              if (StringsUtil.stringEquals(accessModes[i].name(), value, true)) {
                match = accessModes[i];
                break;
              }
            }
            publicApiUserDataAccess = match != null ? match : x45.UNRESTRICTED;
          } else if (Preconditions6.areEqual(key, new wq8<>("third_party", booleanToken))) {
            // This overwrites apiLevel, so whichever of api_level and third_party comes later
            // wins. Given third_party false and then api_level "PUBLIC", the result is PUBLIC; in
            // the reverse order it is PRIVATE.
            apiLevel = reader.nextBoolean() ? m45.PUBLIC : m45.PRIVATE;
          } else if (Preconditions6.areEqual(key, new wq8<>("watermark", booleanToken))) {
            watermark = reader.nextBoolean();
          } else if (Preconditions6.areEqual(key, new wq8<>("async", booleanToken))) {
            async = reader.nextBoolean();
          } else if (Preconditions6.areEqual(key, new wq8<>("config_path", stringToken))) {
            // config_path is read and discarded so that the reader moves on to the next name.
            reader.nextString();
          } else if (Preconditions6.areEqual(key, new wq8<>("launch_data", stringToken))) {
            // Both launch_data and serialized_data arrive as strings and are decoded into byte
            // arrays by BinaryEncoding.DEFAULT.
            launchData = BinaryEncoding.DEFAULT.decode(reader.nextString());
          } else if (Preconditions6.areEqual(key, new wq8<>("serialized_data", stringToken))) {
            serializedData = BinaryEncoding.DEFAULT.decode(reader.nextString());
          } else if (Preconditions6.areEqual(key, new wq8<>("zone_descriptor", lu.NUMBER))) {
            // zone_descriptor is read as a long and discarded.
            reader.nextLong();
          } else if (Preconditions6.areEqual(key, new wq8<>("render_order", lu.NUMBER))) {
            renderOrder = reader.nextInt();
          } else if (Preconditions6.areEqual(key, new wq8<>("chain_group", lu.NUMBER))) {
            chainGroup = reader.nextInt();
          }
        }
        // Any null value still pending after the chain is consumed here. For example,
        // "launch_data": null leaves launchData at null.
        if (reader.peek() == lu.NULL) {
          reader.nextNull();
        }
      }
      reader.endObject();
      // When either lensId or contentUri is missing, read returns null even though the whole
      // object has been consumed.
      if (contentUri != null && lensId != null) {
          // renderOrder and chainGroup may still be null at this point; the other arguments are
          // fixed.
          RenderInfo renderInfo = new RenderInfo(null, renderOrder, chainGroup, 1, null);
          return new FilterRequest(lensId, contentUri, isContentArchive, apiLevel,
            publicApiUserDataAccess,
            watermark, async, launchData, serializedData, renderInfo);
      }
    }
    return null;
  }

  @Override
  public void write(
    p0_2 out,
    Object value) throws IOException {
    FilterRequest lens = (FilterRequest) value;
      Preconditions6.checkParameterNotNull(out, "out");
    // A null lens goes through out.c() alone, and no fields are written.
    if (lens == null) {
      out.c();
    } else {
        out.i0();
        out.x("id").W(lens.id.value);
        p0_2 contentUriOut = out.x("content_uri");
        DefaultsHolder contentUri = lens.contentUri;
        // Only a UriProvider yields a string for content_uri; any other DefaultsHolder results in
        // null being passed to W.
        if (!(contentUri instanceof UriProvider)) {
        contentUri = null;
      }
        UriProvider uriProvider = (UriProvider) contentUri;
        contentUriOut.W(uriProvider != null ? uriProvider.getUri() : null);
        // Keys match those that read recognizes; third_party, config_path and zone_descriptor are
        // never written.
        out.x("is_content_archive").w(lens.isContentArchive);
        out.x("api_level").W(lens.apiLevel.name());
        out.x("public_api_user_data_access").W(lens.publicApiUserDataAccess.name());
        out.x("watermark").w(lens.watermark);
        out.x("async").w(lens.async);
        // Null byte arrays are passed as null and are not encoded.
        out.x("launch_data").W(lens.launchData == null ? null : BinaryEncoding.DEFAULT.encode(lens.launchData));
        out.x("serialized_data").W(lens.serializedData == null ? null : BinaryEncoding.DEFAULT.encode(lens.serializedData));
        // The render numbers come from renderInfo, so a lens read without them writes back
        // whatever null values read stored.
        out.x("render_order").s(lens.renderInfo.renderOrder);
        out.x("chain_group").s(lens.renderInfo.chainGroup);
        out.m0();
    }
  }
}
