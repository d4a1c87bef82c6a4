package app.lens;

public interface MediaPickerSource extends ObservableSourceProvider {
}
