package app.lens;

public abstract class BaseRequest2 {
}
