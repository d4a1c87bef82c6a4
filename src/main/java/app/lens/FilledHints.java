package app.lens;

import java.util.Map;

public final class FilledHints extends RequestDescriptor2 {
    public final OriginType defaultHintId;
    public final Map<String, String> hintTranslations;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FilledHints) {
                FilledHints other = (FilledHints) obj;
                if (Preconditions6.areEqual(this.defaultHintId, other.defaultHintId) && Preconditions6.areEqual(this.hintTranslations, other.hintTranslations)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        OriginType hintId = this.defaultHintId;
        int i = 0;
        int hashCode = (hintId != null ? hintId.hashCode() : 0) * 31;
        Map<String, String> map = this.hintTranslations;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "Filled(defaultHintId=" + this.defaultHintId + ", hintTranslations=" + this.hintTranslations + ")";
    }

    public FilledHints(OriginType defaultHintId, Map<String, String> hintTranslations) {
        Preconditions6.checkNotNullParameter(defaultHintId, "defaultHintId");
        Preconditions6.checkNotNullParameter(hintTranslations, "hintTranslations");
        super(defaultHintId, hintTranslations, null);
        this.defaultHintId = defaultHintId;
        this.hintTranslations = hintTranslations;
    }

    @Override
    public OriginType getRequestId() {
        return this.defaultHintId;
    }

    @Override
    public Map<String, String> getHints() {
        return this.hintTranslations;
    }
}
