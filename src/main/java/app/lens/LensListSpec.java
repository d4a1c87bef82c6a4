/*
 * Builder seeded with the LensList returned by LensList.t(); it adds no members.
 */
package app.lens;

public final class LensListSpec extends AbstractMessageBuilder2<LensList, LensListSpec> {

    public LensListSpec() {
        super(LensList.t());
    }
}
