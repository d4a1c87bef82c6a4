package app.lens;

import java.util.Map;

public final class StringMapTypeToken extends TypeCapture<Map<String, ? extends String>> {
}
