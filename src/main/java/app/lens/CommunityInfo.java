package app.lens;

public final class CommunityInfo {
    public static final SettingsProvider SERIALIZER = new SettingsProvider();

    public static final CommunityInfo EMPTY = new CommunityInfo(null, NoOrigin.INSTANCE, null, false, false);
    public final String creatorDisplayUserName;
    public final OriginType creatorUserId;

    public final String scannableData;

    public final boolean isCommunity;

    public final boolean isStudioPreview;

    public CommunityInfo(String creatorDisplayUserName, OriginType creatorUserId, String scannableData,
                      boolean isCommunity, boolean isStudioPreview) {
        super();
        Preconditions6.checkParameterNotNull(creatorUserId, "creatorUserId");
        this.creatorDisplayUserName = creatorDisplayUserName;
        this.creatorUserId = creatorUserId;
        this.scannableData = scannableData;
        this.isCommunity = isCommunity;
        this.isStudioPreview = isStudioPreview;
    }

    public boolean equals(Object obj) {
        if (this != obj && (!(obj instanceof CommunityInfo) || !Preconditions6.areEqual(this.creatorDisplayUserName, ((CommunityInfo) obj).creatorDisplayUserName) || !Preconditions6.areEqual(this.creatorUserId, ((CommunityInfo) obj).creatorUserId) || !Preconditions6.areEqual(this.scannableData, ((CommunityInfo) obj).scannableData) || this.isCommunity != ((CommunityInfo) obj).isCommunity || this.isStudioPreview != ((CommunityInfo) obj).isStudioPreview)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String displayName = this.creatorDisplayUserName;
        int displayNameHash = displayName != null ? displayName.hashCode() : 0;
        OriginType originType = this.creatorUserId;
        int userIdHash = originType != null ? originType.hashCode() : 0;
        String scannableData = this.scannableData;
        int result = ((displayNameHash * 0x1F + userIdHash) * 0x1F + (scannableData != null ? scannableData.hashCode() : 0)) * 0x1F;
        int flag = this.isCommunity ? 1 : 0;
        int withCommunity = (result + flag) * 0x1F;
        flag = this.isStudioPreview ? 1 : 0;

        return withCommunity + flag;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CommunityInfo(creatorDisplayUserName=");
        sb.append(this.creatorDisplayUserName);
        sb.append(", creatorUserId=");
        sb.append(this.creatorUserId);
        sb.append(", scannableData=");
        sb.append(this.scannableData);
        sb.append(", isCommunity=");
        sb.append(this.isCommunity);
        sb.append(", isStudioPreview=");
        sb.append(this.isStudioPreview);
        sb.append(")");
        return sb.toString();
    }
}
