package app.lens;

public interface Tag2 {
}
