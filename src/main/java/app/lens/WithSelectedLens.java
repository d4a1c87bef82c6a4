/*
 * Immutable result that describes the selected lens together with the lens lists, custom actions,
 * camera facing and tag around it. The getters expose leftLenses as getPrimaryItems, rightLenses
 * as getSecondaryItems and customActions as getSteps. copy and the mask constructor choose field
 * values by bit flags: bits 1, 2, 4, 8, 16 and 32 stand for lensId, rightLenses, leftLenses,
 * customActions, cameraFacing and tag, in that order. equals, hashCode and toString cover all six
 * fields.
 */
package app.lens;

import com.belrorix.camerakit.internal.gs8;
import com.belrorix.camerakit.internal.kp1;
import com.belrorix.camerakit.internal.y82;

import java.util.List;

public final class WithSelectedLens extends ResultsBase {

    public final LensId lensId;
    public final List<Lens2> rightLenses;
    public final List<Lens2> leftLenses;
    public final List<CustomAction> customActions;
    public final kp1 cameraFacing;
    public final y82 tag;

    // Only lensId and rightLenses are taken from the arguments; the other fields come from the original when masked, else null.
    public static WithSelectedLens copy(WithSelectedLens original, LensId lensId, List rightLenses, List leftLenses, List customActions, kp1 cameraFacing, y82 tag, int mask, Object marker) {
        // A set bit means the original's value wins; for lensId and rightLenses a clear bit keeps
        // the argument.
        if ((mask & 1) != 0) {
            lensId = original.lensId;
        }

        if ((mask & 2) != 0) {
            rightLenses = original.rightLenses;
        }

        if ((mask & 4) != 0) {
            leftLenses = original.leftLenses;
        } else {
            leftLenses = null;
        }

        if ((mask & 8) != 0) {
            customActions = original.customActions;
        } else {
            customActions = null;
        }

        if ((mask & 16) != 0) {
            cameraFacing = original.cameraFacing;
        } else {
            cameraFacing = null;
        }

        if ((mask & 32) != 0) {
            tag = original.tag;
        } else {
            tag = null;
        }

        // These checks run on the final values, after every mask bit has been applied, so any
        // field whose bit from 4 to 32 is clear reaches them as null.
        Preconditions6.i(lensId, "lensId");
        Preconditions6.i(rightLenses, "rightLenses");
        Preconditions6.i(leftLenses, "leftLenses");
        Preconditions6.i(customActions, "customActions");
        Preconditions6.i(cameraFacing, "cameraFacing");
        Preconditions6.i(tag, "tag");
        return new WithSelectedLens(lensId, rightLenses, leftLenses, customActions, cameraFacing, tag);
    }

    @Override
    public y82 getTag() {
        return tag;
    }

    @Override
    public List<CustomAction> getSteps() {
        return customActions;
    }

    @Override
    public List<Lens2> getPrimaryItems() {
        return leftLenses;
    }

    @Override
    public List<Lens2> getSecondaryItems() {
        return rightLenses;
    }

    public WithSelectedLens(LensId lensId, List<Lens2> rightLenses, List<Lens2> leftLenses, List<CustomAction> customActions, kp1 cameraFacing, y82 tag) {
        // The superclass gets rightLenses, leftLenses, customActions and cameraFacing, with null
        // in place of the tag; getTag reads this class's own tag field.
        super(rightLenses, leftLenses, customActions, cameraFacing, null);
        Preconditions6.i(lensId, "lensId");
        Preconditions6.i(rightLenses, "rightLenses");
        Preconditions6.i(leftLenses, "leftLenses");
        Preconditions6.i(customActions, "customActions");
        Preconditions6.i(cameraFacing, "cameraFacing");
        Preconditions6.i(tag, "tag");
        this.lensId = lensId;
        this.rightLenses = rightLenses;
        this.leftLenses = leftLenses;
        this.customActions = customActions;
        this.cameraFacing = cameraFacing;
        this.tag = tag;
    }

    public WithSelectedLens(LensId lensId, List rightLenses, List leftLenses, List customActions, kp1 cameraFacing, y82 tag, int mask, ViewBuilderMarker marker) {
        // Here a set bit picks a default instead of an argument: bits 4 and 8 give gs8.l, bit 16
        // gives kp1.FRONT and bit 32 gives y82.EXTERNAL. A clear bit passes null for the first
        // three and the argument tag for the last, and lensId and rightLenses always pass through.
        // With mask 0, leftLenses, customActions and cameraFacing become null and tag is the
        // argument.
        this(lensId, rightLenses, (mask & 4) != 0 ? gs8.l : null, (mask & 8) != 0 ? gs8.l : null, (mask & 16) != 0 ? kp1.FRONT : null, (mask & 32) != 0 ? y82.EXTERNAL : tag);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WithSelectedLens) {
                WithSelectedLens that = (WithSelectedLens) other;
                // Fields are compared in declaration order with Preconditions6.f, and all six must
                // match.
                if (Preconditions6.f(lensId, that.lensId) && Preconditions6.f(rightLenses, that.rightLenses) && Preconditions6.f(leftLenses, that.leftLenses) && Preconditions6.f(customActions, that.customActions) && Preconditions6.f(cameraFacing, that.cameraFacing) && Preconditions6.f(tag, that.tag)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        LensId id = lensId;
        // Each null field contributes 0 to the hash.
        int tagHash = 0;
        int lensIdHash;
        if (id != null) {
            lensIdHash = id.hashCode();
        } else {
            lensIdHash = 0;
        }

        List list = rightLenses;
        int rightHash;
        if (list != null) {
            rightHash = list.hashCode();
        } else {
            rightHash = 0;
        }

        list = leftLenses;
        int leftHash;
        if (list != null) {
            leftHash = list.hashCode();
        } else {
            leftHash = 0;
        }

        list = customActions;
        int actionsHash;
        if (list != null) {
            actionsHash = list.hashCode();
        } else {
            actionsHash = 0;
        }

        kp1 facing = cameraFacing;
        int facingHash;
        if (facing != null) {
            facingHash = facing.hashCode();
        } else {
            facingHash = 0;
        }

        y82 tagValue = tag;
        if (tagValue != null) {
            tagHash = tagValue.hashCode();
        }

        // The six hashes fold with multiplier 31 in declaration order, wrapping on int overflow.
        // For example, hashes 1, 2, 3, 4, 5 and 6 give 33, then 1026, 31810, 986115 and finally
        // 30569571.
        return (((((lensIdHash * 31 + rightHash) * 31 + leftHash) * 31 + actionsHash) * 31 + facingHash) * 31) + tagHash;
    }

    public String toString() {
        return "WithSelectedLens(lensId=" + lensId + ", rightLenses=" + rightLenses + ", leftLenses=" + leftLenses + ", customActions=" + customActions + ", cameraFacing=" + cameraFacing + ", tag=" + tag + ")";
    }
}
