package app.lens;

public interface ItemFetcher extends ny6<BaseLensHolder, AbstractLensBase5> {}
