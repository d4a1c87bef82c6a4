/*
 * Abstract RpcService whose subclasses must return another Copyable from copy.
 */
package app.lens;

public abstract class Copyable extends RpcService {

    public abstract Copyable copy();
}
