package app.lens;

public abstract class AbstractSpec extends AbstractSessionBase
{
}
