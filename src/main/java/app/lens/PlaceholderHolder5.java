package app.lens;

public class PlaceholderHolder5 {
}
