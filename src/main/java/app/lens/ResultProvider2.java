package app.lens;

public interface ResultProvider2 {

	MetricsCounter provide();
}
