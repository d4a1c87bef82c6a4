package app.lens;

public final class VideoChatType extends KnownUnits {

	public final static VideoChatType INSTANCE = new VideoChatType();

	public VideoChatType() {
		super("VIDEO_CHAT", null);
	}
}
