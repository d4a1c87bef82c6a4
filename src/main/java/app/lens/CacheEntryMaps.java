package app.lens;

import com.belrorix.camerakit.internal.wq8;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CacheEntryMaps {

	static {
		MapFactory.of(
			new wq8<>(
				DirectoryKind.DIRECTORY,
				new Resource(
					null,
					null,
					null,
					7,
					null
				)
			)
		);
	}

	public static final Map<NamedValue<?>, Resource> createEntryMap(DefaultsHolder uri, Validation resourceId, NamedValue key, String filename) {
		Map<NamedValue<?>, Resource> hashMap = new LinkedHashMap<>();
		hashMap.put(key, new Resource(uri, resourceId, filename));
		return hashMap;
	}
}
