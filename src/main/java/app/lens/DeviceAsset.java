package app.lens;

public final class DeviceAsset {
    @com.belrorix.camerakit.internal.s0_2("checksum")
    public final String checksum;
    @com.belrorix.camerakit.internal.s0_2("url")
    public final String url;

    public DeviceAsset(String url, String checksum) {
        this.url = url;
        this.checksum = checksum;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceDependentAsset(url=");
        sb.append(this.url);
        sb.append(", checksum=");
        sb.append(this.checksum);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        String str = this.url;
        int result = 0;
        int result2 = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.checksum;
        if (str2 != null) {
            result = str2.hashCode();
        }
        return result2 + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DeviceAsset)) {
                return false;
            }
            DeviceAsset deviceAsset = (DeviceAsset) other;
            if (!ol5.f(this.url, deviceAsset.url) || !ol5.f(this.checksum, deviceAsset.checksum)) {
                return false;
            }
        }
        return true;
    }
}
