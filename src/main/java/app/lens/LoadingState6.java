package app.lens;

public final class LoadingState6 extends BaseSession3 {
    public final String message;

    public LoadingState6(String message) {
        super(null);
        this.message = message;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadingState6) {
                LoadingState6 other = (LoadingState6)obj;
                return Preconditions6.areEqual(this.message, other.message);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        String message = this.message;
        return message != null ? message.hashCode() : 0;
    }

    public String toString() {
        return "Loading(message=" + this.message + ")";
    }
}
