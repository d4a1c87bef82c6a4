/*
 * List that also declares adding an entry, getting one by index, an EntryList copy and a List
 * snapshot.
 */
package app.lens;

import com.belrorix.camerakit.internal.jv;

import java.util.List;

public interface EntryList extends List {
  void addEntry(jv entry);

  Object getEntry(int entryIndex);

  EntryList copyEntries();

  List<?> snapshot();
}
