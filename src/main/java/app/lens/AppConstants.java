package app.lens;

public final class AppConstants {}
