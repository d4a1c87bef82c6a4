/*
 * Keyed store contract that looks up one entry by string key or lists all keys.
 */
package app.lens;

import com.belrorix.camerakit.internal.t49;

import java.util.Set;

public interface EntryStore {

  t49 findEntry(String key);

  Set<String> getKeys();
}
