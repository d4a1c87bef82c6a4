package app.lens;

/**
 * Supplier of a value in its raw byte form.
 *
 * @param <T> Type of a value represented as bytes.
 */
public abstract class ByteSupplier<T> {

	public abstract byte[] toBytes();
}
