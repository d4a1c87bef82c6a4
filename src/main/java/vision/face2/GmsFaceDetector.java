/*
 * Adapts a Play services FaceDetector to FaceDetector2: detect converts the frame, runs the
 * wrapped detector and maps each result to a Face. A LeakGuard is paired with the detector; close
 * releases the detector and clears the guard's allocationSite, and finalize asks the guard to
 * report if not closed.
 */
package vision.face2;

import android.util.SparseArray;

import com.google.android.gms.vision.face.FaceDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.lens.IntRangeIterator;
import app.lens.LeakGuard;
import app.lens.RangeUtilsKt;

import vision.face.Face;
import vision.face.FaceDetector2;
import vision.face.Frame2;

public final class GmsFaceDetector implements FaceDetector2 {
    private final FaceDetector detector;
    private final LeakGuard logger;
    private final boolean operational;

    @Override
    public void close() {
        this.detector.release();
        this.logger.allocationSite = null;
    }

    public GmsFaceDetector(FaceDetector googleFaceDetector, boolean z) {
        this.detector = googleFaceDetector;
        this.logger = new LeakGuard("FaceDetector", "close()", z);
        // Read once here, so isOperational never reflects later changes in the wrapped detector.
        this.operational = googleFaceDetector.isOperational();
    }

    @Override
    public List<Face> detect(Frame2 frame) {
        SparseArray<com.google.android.gms.vision.face.Face> sparseArray = this.detector.detect(FaceMapperKt.toGoogleFrame(frame));
        // Walks the index range built from 0 and the array size and reads each entry by valueAt,
        // so the SparseArray keys are never used; the iterator is cast to IntRangeIterator to read
        // plain ints.
        Iterable indices = RangeUtilsKt.downToRange(0, sparseArray.size());
        List<Face> arrayList = new ArrayList<>();
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            com.google.android.gms.vision.face.Face face = sparseArray.valueAt(((IntRangeIterator) it).nextInt());
            // Faces with a negative width or height are skipped
            Face mapped = face.d() >= 0.0f && face.a() >= 0.0f ? FaceMapperKt.toFace(face) : null;
            if (mapped != null) {
                arrayList.add(mapped);
            }
        }
        // A new list on each call, empty when no face passes the check.
        return arrayList;
    }

    @Override
    public boolean isOperational() {
        return this.operational;
    }

    @Override
    public final void finalize() {
        this.logger.reportIfNotClosed();
    }
}
