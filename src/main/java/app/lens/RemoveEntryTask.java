/*
 * Task that, when run, removes the entry for its key from the owner's entriesByKey map; the config
 * argument is not kept.
 */
package app.lens;

import java.util.List;

public final class RemoveEntryTask implements Task {
    public final EntryOwner owner;
    public final String key;
    public final List entries;

    public RemoveEntryTask(EntryOwner owner, RequestConfig config, List entries, String key) {
        this.owner = owner;
        this.key = key;
        this.entries = entries;
    }

    @Override
    public final void run() {
        this.owner.entriesByKey.remove(this.key);
    }
}
