package app.lens;

import java.util.Map;

public final class StringMapType extends fw1<Map<String, ? extends String>> {
	
}
