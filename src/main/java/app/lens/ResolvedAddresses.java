package app.lens;

import java.util.Arrays;
import java.util.List;

public final class ResolvedAddresses {
    public final List<EquivalentAddressGroup> addresses;

    public final AttributeBag attributes;

    public final Object[][] customOptions;

    @Override
    public String toString() {
        return new ToStringHelper(ResolvedAddresses.class.getSimpleName()).add("addrs", this.addresses).add("attrs", this.attributes).add("customOptions", Arrays.deepToString(this.customOptions)).toString();
    }

    public ResolvedAddresses(List<EquivalentAddressGroup> addresses, AttributeBag attributes, Object[][] customOptions) {
        this.addresses = Preconditions3.checkNotNull(addresses, "addresses are not set");
        this.attributes = Preconditions3.checkNotNull(attributes, "attrs");
        this.customOptions = Preconditions3.checkNotNull(customOptions, "customOptions");
    }

    public List<EquivalentAddressGroup> getAddresses() {
        return this.addresses;
    }
}
