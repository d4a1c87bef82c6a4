package app.lens;

/**
 * Indicates that the user pressed the unlock button for [lensId].
 */
public final class UnlockClickedEvent extends LensLockEvent
{
    public final LensId lensId;

    @Override
    public boolean equals(Object other)
    {
        if (this != other)
        {
            if (other instanceof UnlockClickedEvent)
            {
                UnlockClickedEvent event = (UnlockClickedEvent) other;
                if (Preconditions6.equal(this.lensId, event.lensId))
                {
                    return true;
                }
            }

            return false;
        }
        else
        {
            return true;
        }
    }


    @Override
    public int hashCode()
    {
        LensId lensId = this.lensId;
        int hash;
        if (lensId != null)
            hash = lensId.hashCode();
        else
            hash = 0;

        return hash;
    }


    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("UnlockClicked(lensId=");
        builder.append(this.lensId);
        builder.append(")");
        return builder.toString();
    }

    public UnlockClickedEvent(LensId lensId)
    {
        super((Preconditions7)null);
        Preconditions6.checkParameterNotNull(lensId, "lensId");
        this.lensId = lensId;
    }
}
