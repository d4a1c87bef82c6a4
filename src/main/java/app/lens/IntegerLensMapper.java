/*
 * Class that implements ProviderFunc2 from Integer to l37 without declaring any members of its
 * own.
 */
package app.lens;

import com.belrorix.camerakit.internal.l37;

public class IntegerLensMapper implements ProviderFunc2<Integer, l37> {
}
