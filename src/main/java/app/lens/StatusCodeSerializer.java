/*
 * Reads a three-digit status code from ASCII digit bytes. Serialization is not supported.
 */
package app.lens;

public class StatusCodeSerializer implements ValueSource2<Integer> {

	@Override
	public Integer deserialize(byte[] statusCodeInBytes) {
		if (statusCodeInBytes.length < 3) {
			throw new NumberFormatException("Malformed status code " + new String(statusCodeInBytes, KeyedCodec.ASCII));
		}
		// Subtracting 48, the code of '0', turns each byte into a digit. For example, the bytes
		// '2','0','4' become 204.
		int statusCode = 100 * (statusCodeInBytes[0] - 48) +
				10 * (statusCodeInBytes[1] - 48) +
				(statusCodeInBytes[2] - 48);
		return statusCode;
	}

	@Override
	public byte[] serialize(Integer data) {
		throw new UnsupportedOperationException();
	}
}
