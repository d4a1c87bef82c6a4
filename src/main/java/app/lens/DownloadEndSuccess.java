package app.lens;

import com.belrorix.camerakit.internal.ly0;

public final class DownloadEndSuccess extends AbstractSessionBinding {

    public final ContentDescriptor content;
    public final ly0 networkReachability;
    public final long latencyMillis;
    public final long timestampMillis;

    @Override
    public ContentDescriptor getSessionState() {
        return content;
    }

    @Override
    public ly0 getSessionConfig() {
        return networkReachability;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
           if (obj instanceof DownloadEndSuccess) {
               DownloadEndSuccess other = (DownloadEndSuccess) obj;
               if (Preconditions6.equal(content, other.content) && Preconditions6.equal(networkReachability, other.networkReachability)) {
                  if (latencyMillis == other.latencyMillis) {
                     if (timestampMillis == other.timestampMillis) {
                        return true;
                     }
                  }
               }
            }
           return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        ContentDescriptor contentValue = content;
        int reachabilityHash = 0;
        int result;
        if (contentValue != null) {
            result = contentValue.hashCode();
        } else {
            result = 0;
        }

        int contentPart = result * 31;
        ly0 reachability = networkReachability;
        if (reachability != null) {
            reachabilityHash = reachability.hashCode();
        }

        result = contentPart + reachabilityHash;
        result = (result * 31 + Long.hashCode(latencyMillis)) * 31 + Long.hashCode(timestampMillis);
        return result;
    }

    @Override
    public String toString() {
        return "Download.End.Success(\n\turi=" + content.uri.value + ", \n\tsha256=" + content.sha256 + ", \n\tnetworkReachability=" + networkReachability + ", \n\tlatencyMillis=" + latencyMillis + "\n)";
    }

    public DownloadEndSuccess(ContentDescriptor content, ly0 networkReachability, long latencyMillis, long timestampMillis) {
        super(content, networkReachability, null);
        Preconditions6.checkNotNull(content, "content");
        Preconditions6.checkNotNull(networkReachability, "networkReachability");
        this.content = content;
        this.networkReachability = networkReachability;
        this.latencyMillis = latencyMillis;
        this.timestampMillis = timestampMillis;
    }
}
