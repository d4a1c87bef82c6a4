package app.lens;

import com.belrorix.camerakit.internal.gs8;
import java.util.List;

final public class LensMessage extends LensSession2 {

	public final LensId lensId;
	public final int stringId;
	public final NoOrigin status;
	public final List<ImageKey> items;

	public LensMessage(LensId lensId, int stringId) {
		super(null);
        Preconditions6.checkParameterNotNull(lensId, "lensId");
		this.lensId = lensId;
		this.stringId = stringId;
		this.status = NoOrigin.a;
		this.items = gs8.l;
	}

	@Override
	public LensId getConfiguration() {
		return lensId;
	}

	@Override
	public OriginType getState() {
		return status;
	}

	@Override
	public List<ImageKey> getItems() {
		return items;
	}

    @Override
    public String toString() {
        return "Message(lensId=" + lensId + ", stringId=" + stringId + ")";
    }

    @Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof LensMessage)) {
				return false;
			}
			LensMessage message = (LensMessage) obj;
			if (!Preconditions6.areEqual(lensId, message.lensId) || stringId != message.stringId) {
				return false;
			}
		}
		return true;
	}

    @Override
    public int hashCode() {
        LensId lensId = this.lensId;
        return (lensId != null ? lensId.hashCode() : 0) * 31 + stringId;
    }
}
