package app.lens;

/**
 * A resource identified by [uri], with an optional validation and checksum.
 */
public final class Resource
{
    public final ResourceUri uri;

    public final Validation validation;

    public final String checksum;


    @Override
    public boolean equals(Object other)
    {
        if (this != other)
        {
            if (other instanceof Resource)
            {
                Resource resource = (Resource) other;
                if (Preconditions6.equal(this.uri, resource.uri) && Preconditions6.equal(this.validation, resource.validation) && Preconditions6.equal(this.checksum, resource.checksum))
                {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        ResourceUri uri = this.uri;
        int checksumHash = 0;
        int uriHash = (uri != null ? uri.hashCode() : 0) * 31;
        Validation validation = this.validation;
        int validationHash = (uriHash + (validation != null ? validation.hashCode() : 0)) * 31;
        String checksum = this.checksum;
        if (checksum != null)
        {
            checksumHash = checksum.hashCode();
        }

        return validationHash + checksumHash;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Resource(uri=");
        builder.append(this.uri);
        builder.append(", validation=");
        builder.append(this.validation);
        builder.append(", checksum=");
        builder.append(this.checksum);
        builder.append(")");
        return builder.toString();
    }

    public Resource(ResourceUri uri, Validation validation, String checksum)
    {
        Preconditions6.checkParameterNotNull(uri, "uri");
        this.uri = uri;
        this.validation = validation;
        this.checksum = checksum;
    }

    // Default-argument constructor; bit 0 of the mask selects the default uri.
    public Resource(ResourceUri uri, Validation validation, String checksum, int mask, Preconditions7 marker)
    {
        this((mask & 1) != 0 ? ResourceUris.DEFAULT : null, null, null);
    }
}
