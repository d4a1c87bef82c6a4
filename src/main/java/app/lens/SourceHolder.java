/*
 * Abstract lens base holding a mutable public ViewSource that starts as null.
 */
package app.lens;

import com.belrorix.camerakit.internal.ViewSource;

public abstract class SourceHolder extends AbstractLensBase5 {
    public ViewSource source;
}
