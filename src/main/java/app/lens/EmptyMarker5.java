package app.lens;

public interface EmptyMarker5
{
}
