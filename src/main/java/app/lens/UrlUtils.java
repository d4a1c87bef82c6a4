package app.lens;

public abstract class UrlUtils {

  public static String buildUrl(Url url) {
    String path = url.encodedPath();
    String query = url.encodedQuery();
    return (query != null) ? (path + '?' + query) : path;
  }
}
