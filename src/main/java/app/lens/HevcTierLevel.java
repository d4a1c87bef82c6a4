/*
 * Immutable pair of tier and level ints, with value equality on both fields and a matching hash.
 */
package app.lens;

public final class HevcTierLevel
{

    public final int tier;
    public final int level;

    public HevcTierLevel(int tier, int level)
    {
        this.tier = tier;
        this.level = level;
    }

    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(!(obj instanceof HevcTierLevel) || tier != ((HevcTierLevel) obj).tier || level != ((HevcTierLevel) obj).level)
                return false;
        }
        return true;
    }

    public int hashCode()
    {
        // Distinct pairs can share a hash: tier 0 level 31 and tier 1 level 0 both give 31.
        return 31 * tier + level;
    }

    public String toString()
    {
        return (new StringBuilder("HevcTierLevel(tier=")).append(tier).append(", level=").append(level).append(')').toString();
    }
}
