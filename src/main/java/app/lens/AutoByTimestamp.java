/*
 * Value holding a possibly null list of output file infos. Equals, hashCode and toString all
 * derive from that list.
 */
package app.lens;

import java.util.List;

public final class AutoByTimestamp extends Placeholder4 {

    /**
     * Public and non-final, so it can be reassigned after the object has been hashed or compared.
     */
    public List<OutputFileInfo> outputFileInfos;

    @Override public boolean equals(Object id) {
        if (this != id) {
            if (id instanceof AutoByTimestamp) {
                AutoByTimestamp autobytimestamp = (AutoByTimestamp)id;
                return Preconditions6.equal(outputFileInfos, autobytimestamp.outputFileInfos);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override public int hashCode() {
        List<OutputFileInfo> list = outputFileInfos;
        int s = 0;
        // A null list hashes to 0, and equals treats two null lists as equal only as far as
        // Preconditions6.equal does.
        if (list != null) {
            s = list.hashCode();
        }
        return s;
    }

    @Override public String toString() {
        return "AutoByTimestamp(outputFileInfos=" + outputFileInfos + ")";
    }

}
