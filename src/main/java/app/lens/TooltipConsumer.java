package app.lens;

public interface TooltipConsumer extends ValueConsumer2<LensEvent3> {
}
