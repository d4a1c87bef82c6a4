/*
 * Immutable value holding an application id, package and version data, a debuggable flag and three
 * remote-service strings, with equals, hashCode and toString built over all eight instance fields.
 * EMPTY is one shared instance with versionCode -1, isDebuggable false and null for every
 * reference field except applicationId.
 */
package app.lens;

public final class ApplicationInfo2 {
    public static final EmptyPlaceholder3 helper = new EmptyPlaceholder3();
    /**
     * versionCode -1 adds nothing to hashCode: Long.hashCode(-1L) XORs two all-ones 32-bit halves,
     * giving 0.
     */
    public static final ApplicationInfo2 EMPTY = new ApplicationInfo2("", null, null, -1L, false, null, null, null);
    public final String applicationId;
    public final String packageName;
    public final String versionName;
    public final long versionCode;
    public final boolean isDebuggable;
    public final String remoteServiceGateway;
    public final String remoteServiceAuthority;
    public final String remoteAccessToken;

    /**
     * Only applicationId goes through the non-null check; every other reference argument may be
     * null, as EMPTY shows.
     */
    public ApplicationInfo2(String applicationId, String packageName, String versionName, long versionCode, boolean isDebuggable, String remoteServiceGateway, String remoteServiceAuthority, String remoteAccessToken) {
        Preconditions6.checkNotNullParameter(applicationId, "applicationId");
        this.applicationId = applicationId;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.isDebuggable = isDebuggable;
        this.remoteServiceGateway = remoteServiceGateway;
        this.remoteServiceAuthority = remoteServiceAuthority;
        this.remoteAccessToken = remoteAccessToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ApplicationInfo2) {
                ApplicationInfo2 rhs = (ApplicationInfo2) other;
                // Compares all eight instance fields; helper and EMPTY are static and take no
                // part, so two instances built from equal arguments are equal.
                if (Preconditions6.areEqual(applicationId, rhs.applicationId) && Preconditions6.areEqual(packageName, rhs.packageName) && Preconditions6.areEqual(versionName, rhs.versionName)
                        && versionCode == rhs.versionCode && isDebuggable == rhs.isDebuggable && Preconditions6.areEqual(remoteServiceGateway, rhs.remoteServiceGateway)
                        && Preconditions6.areEqual(remoteServiceAuthority, rhs.remoteServiceAuthority) && Preconditions6.areEqual(remoteAccessToken, rhs.remoteAccessToken)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null field counts as 0.
        // The versionName step also folds in versionCode, so the same eight fields drive both
        // equals and hashCode.
        int result = (applicationId != null ? applicationId.hashCode() : 0) * 31;
        result = (result + (packageName != null ? packageName.hashCode() : 0)) * 31;
        result = ((result + (versionName != null ? versionName.hashCode() : 0)) * 31 + Long.hashCode(versionCode)) * 31;
        result = (result + (isDebuggable ? 1 : 0)) * 31;
        result = (result + (remoteServiceGateway != null ? remoteServiceGateway.hashCode() : 0)) * 31;
        result = (result + (remoteServiceAuthority != null ? remoteServiceAuthority.hashCode() : 0)) * 31;
        return result + (remoteAccessToken != null ? remoteAccessToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(applicationId=" + applicationId + ", packageName=" + packageName + ", versionName=" + versionName + ", versionCode=" + versionCode + ", isDebuggable=" + isDebuggable + ", remoteServiceGateway=" + remoteServiceGateway + ", remoteServiceAuthority=" + remoteServiceAuthority + ", remoteAccessToken=" + remoteAccessToken + ")";
    }
}
