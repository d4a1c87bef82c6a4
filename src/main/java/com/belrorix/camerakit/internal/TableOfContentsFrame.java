/*
 * Models a table-of-contents frame tagged "CTOC": an element id, two flags, a list of child
 * element ids and nested sub-frames, written to an Android Parcel in a fixed field order. equals
 * compares all five fields and compares the arrays element by element. hashCode mixes in only the
 * two flags and the element id. That still agrees with equals, because two equal frames always
 * share those three fields.
 */
package com.belrorix.camerakit.internal;

import android.os.Parcel;

import java.util.Arrays;

public final class TableOfContentsFrame extends AbstractNamedResource {
    public final String[] childElementIds;
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final AbstractNamedResource[] subFrames;
    
    public TableOfContentsFrame(String elementId, boolean isTopLevel, boolean isOrdered, String[] childElementIds, AbstractNamedResource[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isTopLevel = isTopLevel;
        this.isOrdered = isOrdered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }
    
    @Override
    public int hashCode() {
        int hashCode;
        // Starts from 17 * 31 = 527 and folds in each flag as 0 or 1 with multiplier 31; with both
        // flags true this gives ((527 + 1) * 31 + 1) * 31 = 507439 before the id's hash, or 0 for
        // a null id, is added.
        int result2 = (((527 + (this.isTopLevel ? 1 : 0)) * 31) + (this.isOrdered ? 1 : 0)) * 31;
        String str = this.elementId;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        return result2 + hashCode;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so an object of any other class never compares equal
        // even if its fields match.
        if (o == null || TableOfContentsFrame.class != o.getClass()) {
            return false;
        }
        TableOfContentsFrame other = (TableOfContentsFrame) o;
        if (this.isTopLevel != other.isTopLevel || this.isOrdered != other.isOrdered || !ParcelUtils.equal(this.elementId, other.elementId) || !Arrays.equals(this.childElementIds, other.childElementIds) || !Arrays.equals(this.subFrames, other.subFrames)) {
            return false;
        }
        return true;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, two flag bytes, string array, sub-frame count, then each sub-frame)
        // is the layout a reader must consume in the same sequence.
        dest.writeString(this.elementId);
        dest.writeByte(this.isTopLevel ? (byte) 1 : 0);
        dest.writeByte(this.isOrdered ? (byte) 1 : 0);
        dest.writeStringArray(this.childElementIds);
        // The count is written first so a reader knows how many parcelables follow; subFrames must
        // be non-null here or this line throws NullPointerException.
        dest.writeInt(this.subFrames.length);
        for (AbstractNamedResource subFrame : this.subFrames) {
            dest.writeParcelable(subFrame, 0);
        }
    }
}
