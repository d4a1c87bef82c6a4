package app.lens;

public final class ReservedHolderAlt {}
