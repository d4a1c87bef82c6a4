package app.lens;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public final class LocaleTypeAdapter extends ValueAdapter {
  @Override
  public Object read(JsonInput reader) {
    String language;
    Locale result = null;
    if (reader.peek() == com.belrorix.camerakit.internal.lu.NULL) {
      reader.nextNull();
    } else {
      language = reader.nextString();
      StringTokenizer st = new StringTokenizer(language, "_");
      String localeLanguage = null;
      String localeCountry = null;
      String localeVariant = null;
      if (st.hasMoreElements()) {
        localeLanguage = st.nextToken();
      }
      if (st.hasMoreElements()) {
        localeCountry = st.nextToken();
      }
      if (st.hasMoreElements()) {
        localeVariant = st.nextToken();
      }
      if (localeCountry == null && localeVariant == null) {
        result = new Locale(localeLanguage);
      } else if (localeVariant == null) {
        result = new Locale(localeLanguage, localeCountry);
      } else {
        result = new Locale(localeLanguage, localeCountry, localeVariant);
      }
    }
    return result;
  }

  @Override
  public void write(com.belrorix.camerakit.internal.p0_2 writer, Object value) throws IOException {
    Locale locale = (Locale) value;
    writer.W(locale == null ? null : locale.toString());
  }
}
