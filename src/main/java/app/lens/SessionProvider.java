/*
 * Abstract class whose subclasses supply a ScopedContext through getSession.
 */
package app.lens;

public abstract class SessionProvider {

    public abstract ScopedContext getSession();
}
