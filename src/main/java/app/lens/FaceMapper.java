/*
 * Turns a list of faces into a new list in which each face is paired with this mapper's
 * transformer. The output keeps the input order and has one entry per face.
 */
package app.lens;

import java.util.ArrayList;
import java.util.List;

public final class FaceMapper<T, R> implements Mapper2 {

    public final com.belrorix.camerakit.e_2.b_2.a_2.b_3 faceTransformer;

    @Override
    public Object apply(Object faces) {
        Iterable receiver = (List) faces;
        Preconditions6.checkParameterNotNull(receiver, "faces");
        // Initial capacity comes from IterableSizes.sizeOrDefault, with 10 as the fallback
        // argument.
        ArrayList list = new ArrayList<>(IterableSizes.sizeOrDefault(receiver, 10));
        for (Object item : receiver) {
            com.belrorix.camerakit.e_2.b_2.a_2.a_3 face = (com.belrorix.camerakit.e_2.b_2.a_2.a_3) item;
            com.belrorix.camerakit.e_2.b_2.a_2.c_2 withFace = new com.belrorix.camerakit.e_2.b_2.a_2.c_2(faceTransformer, face);
            list.add(withFace);
        }
        return list;
    }

    public FaceMapper(com.belrorix.camerakit.e_2.b_2.a_2.b_3 original) {
        faceTransformer = original;
    }
}
