/*
 * PrivilegedAction that opens a named resource as a stream from the owner's class loader.
 */
package app.lens;

import java.security.PrivilegedAction;

public class ResourceLoaderAction implements PrivilegedAction {
    public final ClassLoaderOwner owner;
    public final String resourceName;

    public ResourceLoaderAction(ClassLoaderOwner owner, String resourceName) {
        this.owner = owner;
        this.resourceName = resourceName;
    }

    @Override
    public Object run() {
        ClassLoader loader = this.owner.classLoader;
        // An owner without a class loader falls back to the system class loader.
        if (loader != null) {
            // Both lookups return null when the resource is not found.
            return loader.getResourceAsStream(this.resourceName);
        }
        return ClassLoader.getSystemResourceAsStream(this.resourceName);
    }
}
