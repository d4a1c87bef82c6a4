package app.lens;

public abstract class ReadableBase implements ByteReadable {
	@Override
	public void close() {
	}

	public final void requireAvailable(int i) {
		if(this.readableBytes() < i) {
			throw new IndexOutOfBoundsException();
		}
	}
}
