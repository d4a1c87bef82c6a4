package app.lens;

public abstract class AbstractRecorder extends ComponentBase5 {
}
