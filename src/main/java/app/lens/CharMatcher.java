package app.lens;

public abstract class CharMatcher implements LensSinkMarker<Character> {}
