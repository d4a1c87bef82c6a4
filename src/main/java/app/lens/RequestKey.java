package app.lens;

public final class RequestKey {

    public final boolean valid;
    public final String name;
    public final String checksum;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RequestKey) {
                RequestKey other = (RequestKey) obj;
                if (Preconditions6.equal(name, other.name) && Preconditions6.equal(checksum, other.checksum)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int result = name != null ? name.hashCode() : 0;
        int result31 = result * 31;
        String checksum = this.checksum;
        return result31 + (checksum != null ? checksum.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Request(name=" + name + ", checksum=" + checksum + ")";
    }

    public RequestKey(String name, String checksum) {
        Preconditions6.checkNotNull(name, "name");
        Preconditions6.checkNotNull(checksum, "checksum");
        this.name = name;
        this.checksum = checksum;
        this.valid = Strings.hasText(name) || Strings.hasText(checksum);
    }
}
