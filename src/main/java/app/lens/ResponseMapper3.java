package app.lens;

public interface ResponseMapper3 extends ResponseMapper<ResponsePayload, MappedResponse> {
}
