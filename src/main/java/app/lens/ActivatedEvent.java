package app.lens;

public final class ActivatedEvent extends LensActionEvent {

    public final LensId actionId;
    public final String action;

    public final String title;
    public final String description;

    public ActivatedEvent(LensId actionId, String action, String title, String description) {
        Preconditions6.i(actionId, "actionId");
        Preconditions6.i(action, "action");
        Preconditions6.i(title, "title");
        Preconditions6.i(description, "description");
        super(null);
        this.actionId = actionId;
        this.action = action;
        this.title = title;
        this.description = description;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActivatedEvent) {
                ActivatedEvent activation = (ActivatedEvent) other;
                if (Preconditions6.f(this.actionId, activation.actionId) && Preconditions6.f(this.action, activation.action) && Preconditions6.f(this.title, activation.title) && Preconditions6.f(this.description, activation.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i3;
        LensId lensId = this.actionId;
        if (lensId != null) {
            i3 = lensId.hashCode();
        } else {
            i3 = 0;
        }
        int i2 = i3 * 31;
        String str = this.action;
        int i;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i5 = (i2 + i) * 31;
        String str2 = this.title;
        int i4 = 0;
        if (str2 != null) {
            i4 = str2.hashCode();
        }
        int i6 = (i5 + i4) * 31;
        String str3 = this.description;
        int i7 = 0;
        if (str3 != null) {
            i7 = str3.hashCode();
        }
        return i6 + i7;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Activated(actionId=");
        sb.append(this.actionId);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(")");
        return sb.toString();
    }
}
