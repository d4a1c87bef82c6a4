package app.lens;

public final class HeaderList
{

    public final String[] namesAndValues;

    public HeaderList(StringListBuilder stringsList)
    {
        this.namesAndValues=(String[])StringListBuilder.valuesOf(stringsList).toArray(new String[StringListBuilder.valuesOf(stringsList).size()]);
    }

    public String getValue(int i)
    {
      int j=i*2+1;
        if (j >= 0 && j < namesAndValues.length)
            return namesAndValues[j];
        else
            return null;
    }

    public String getKey(int i)
    {
        int j = i * 2;
        if (j >= 0 && j < namesAndValues.length)
            return namesAndValues[j];
        else
            return null;
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        for (int i = 0; i < namesAndValues.length / 2; i++)
            stringbuilder.append(getKey(i)).append(": ").append(getValue(i)).append("\n");

        return stringbuilder.toString();
    }
}
