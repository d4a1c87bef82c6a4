package app.lens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AddressGroup
{

    public final List<EquivalentAddressGroup> a;
    public final AttributeBag b;
    public final Object c;

    public AddressGroup(List<EquivalentAddressGroup> list, AttributeBag attributebag, Object obj)
    {
        a = Collections.unmodifiableList(new ArrayList<>(Preconditions3.checkNotNull(list, "addresses")));
        b = Preconditions3.checkNotNull(attributebag, "attributes");
        c = obj;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof AddressGroup))
            return false;
        obj = (AddressGroup)obj;
        if (!EqualityUtils.areEqual(a, ((AddressGroup) (obj)).a) || !EqualityUtils.areEqual(b, ((AddressGroup) (obj)).b) || !EqualityUtils.areEqual(c, ((AddressGroup) (obj)).c))
            return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {
            a, b, c
        });
    }

    @Override
    public String toString()
    {
        return (new ToStringHelper(AddressGroup.class.getSimpleName())).add("addresses", a).add("attributes", b).add("loadBalancingPolicyConfig", c).toString();
    }
}
