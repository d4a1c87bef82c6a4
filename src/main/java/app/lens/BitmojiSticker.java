package app.lens;

import com.belrorix.camerakit.internal.ag4;

public final class BitmojiSticker extends StubBase {
    public final ag4 bitmojiType;
    public final LensId stickerId;
    public final int scale;
    public final OriginType avatarId;
    public final OriginType friendAvatarId;

    public BitmojiSticker(ag4 bitmojiType, LensId stickerId, int scale, OriginType avatarId, OriginType friendAvatarId) {
        super(null);
        Preconditions6.checkNotNull(bitmojiType, "");
        Preconditions6.checkNotNull(stickerId, "stickerId");
        Preconditions6.checkNotNull(avatarId, "avatarId");
        Preconditions6.checkNotNull(friendAvatarId, "friendAvatarId");
        this.bitmojiType = bitmojiType;
        this.stickerId = stickerId;
        this.scale = scale;
        this.avatarId = avatarId;
        this.friendAvatarId = friendAvatarId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BitmojiSticker) {
                BitmojiSticker sticker = (BitmojiSticker) other;
                if (Preconditions6.equal(this.bitmojiType, sticker.bitmojiType) && Preconditions6.equal(this.stickerId, sticker.stickerId) && this.scale == sticker.scale && Preconditions6.equal(this.avatarId, sticker.avatarId) && Preconditions6.equal(this.friendAvatarId, sticker.friendAvatarId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ag4 type = this.bitmojiType;
        int friendHash = 0;
        int hash = (type != null ? type.hashCode() : 0) * 31;
        LensId sticker = this.stickerId;
        int withScale = ((hash + (sticker != null ? sticker.hashCode() : 0)) * 31 + this.scale) * 31;
        OriginType avatar = this.avatarId;
        hash = (withScale + (avatar != null ? avatar.hashCode() : 0)) * 31;
        avatar = this.friendAvatarId;
        if (avatar != null) {
            friendHash = avatar.hashCode();
        }

        return hash + friendHash;
    }

    @Override
    public String toString() {
        return "Sticker(bitmojiType=" + this.bitmojiType + ", stickerId=" + this.stickerId + ", scale=" + this.scale + ", avatarId=" + this.avatarId + ", friendAvatarId=" + this.friendAvatarId + ")";
    }
}
