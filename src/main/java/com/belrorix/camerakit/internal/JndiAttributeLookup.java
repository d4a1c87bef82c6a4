/*
 * Looks up one directory attribute for a name through JNDI and returns all of its values as
 * strings. The lookup refuses to run when `JndiAvailability` records an unavailability cause. It
 * opens an `InitialDirContext` with LDAP connect and read timeouts, then walks the returned
 * attributes and each attribute's values. Each enumeration and the context are closed on the
 * normal path. On a `NamingException`, the two helper methods close the failing resource, discard
 * any error from that close, and rethrow the original exception.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import app.lens.EmptyHook;
import app.lens.JndiAvailability;

public final class JndiAttributeLookup implements EmptyHook {
    /**
     * Always ends by throwing the given exception. A second `NamingException` raised while closing
     * is dropped so it cannot replace the first.
     */
    public static void closeEnumerationAndThrow(final NamingEnumeration<?> namingEnumeration, final NamingException namingException) throws NamingException {
        try {
            namingEnumeration.close();
        }
        catch (NamingException ex) {}
        // Rethrows the original failure after the close attempt, whether or not that close
        // succeeded.
        throw namingException;
    }

    public static void closeContextAndThrow(final DirContext dirContext, final NamingException namingException) throws NamingException {
        try {
            dirContext.close();
        }
        catch (NamingException ex) {}
        throw namingException;
    }

    @Override
    public List<String> lookup(final String expected, final String name) {
        try {
            // A recorded cause makes the lookup fail fast with `UnsupportedOperationException`,
            // with that cause attached, before any context is created.
            Throwable a = JndiAvailability.unavailabilityCause;
            if (a != null) {
                throw new UnsupportedOperationException("JNDI is not currently available", a);
            }
            final String[] attributeIds = { expected };
            final ArrayList<String> attributes = new ArrayList<>();
            final Hashtable<String, String> env = new Hashtable<>();
            // These are the JDK LDAP provider's timeout properties, in milliseconds, so a stalled
            // connect or read gives up after 5 seconds.
            env.put("com.sun.jndi.ldap.connect.timeout", "5000");
            env.put("com.sun.jndi.ldap.read.timeout", "5000");
            final DirContext initialDirContext = new InitialDirContext(env);
            try {
                final NamingEnumeration<? extends Attribute> e = initialDirContext.getAttributes(name, attributeIds).getAll();
                try {
                    while (e.hasMore()) {
                        final Attribute attribute = e.next();
                        // This check runs only with assertions enabled. It expects every returned
                        // attribute to be the single id that was requested.
                        assert Arrays.asList(attributeIds).contains(attribute.getID());
                        final NamingEnumeration<?> e2 = attribute.getAll();
                        try {
                            while (e2.hasMore()) {
                                final Object next = e2.next();
                                // Values are converted with `String.valueOf`, so a null value is
                                // stored as the text "null". If nothing matches, the result is an
                                // empty list.
                                attributes.add(String.valueOf(next));
                            }
                        }
                        catch (NamingException ex) {
                            // If reading values fails, the value enumeration is closed and the
                            // exception is rethrown. The outer catch then closes the attribute
                            // enumeration too.
                            closeEnumerationAndThrow(e2, ex);
                        }
                        e2.close();
                    }
                }
                catch (NamingException ex2) {
                    closeEnumerationAndThrow(e, ex2);
                }
                e.close();
            }
            catch (NamingException ex3) {
                closeContextAndThrow(initialDirContext, ex3);
            }
            // The context is closed only after both enumerations are closed.
            initialDirContext.close();
            return attributes;
        } catch (Throwable undeclared) {
            // Lets the checked `NamingException` escape the undeclared `lookup` signature
            // unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
