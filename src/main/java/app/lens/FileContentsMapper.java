/*
 * Mapper that casts its input to a File and returns what FileLoader.load gives for it; any other
 * input type throws ClassCastException.
 */
package app.lens;

import java.io.File;

public final class FileContentsMapper<T, R> implements Mapper {
	public static final FileContentsMapper INSTANCE = new FileContentsMapper();

	@Override
	public Object apply(Object value) {
		File file = (File) value;
		return FileLoader.load(file);
	}
}
