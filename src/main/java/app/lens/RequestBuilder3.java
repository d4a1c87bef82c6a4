package app.lens;

public final class RequestBuilder3 extends AbstractMessageBuilder2<MobStoryMessage2, RequestBuilder3> {

    public RequestBuilder3() {
        super(MobStoryMessage2.getDefaultInstance());
    }
}
