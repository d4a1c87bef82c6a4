package com.belrorix.camerakit.internal;

import java.util.ArrayList;

import app.lens.CollectionUtils;
import app.lens.ContextlessBase;
import app.lens.EmptyState27;
import app.lens.LensMessage;
import app.lens.LensImagesState;
import app.lens.LensItemModel;
import app.lens.LensMessageKey;
import app.lens.LensSession2;
import app.lens.LensUiState;
import app.lens.ImageKey;
import app.lens.OriginType;
import app.lens.ParamFunction;
import app.lens.Placeholder16;
import app.lens.Preconditions6;
import app.lens.ProcessingState;

/**
 * Stateless mapper, shared through INSTANCE, that turns a lens result into a UI state. A message
 * result becomes a LensMessageKey. Any other session becomes a LensImagesState that lists its
 * items and marks the one matching the session state. The empty state maps to a placeholder. Any
 * other input throws UnknownResultException.
 */
public final class LensResultMapper extends LambdaBase implements ParamFunction {
  public static final LensResultMapper INSTANCE = new LensResultMapper();

  @Override
  public Object invoke(Object p1) {
    ContextlessBase result = (ContextlessBase) p1;
    LensUiState lensImagesState;
    Preconditions6.checkParameterIsNotNull(result, "result");
    if (result instanceof LensSession2) {
      // Messages are tested first because, in this branch, a message is also handled as a session.
      // Without this order, messages would be rendered as image lists.
      if (result instanceof LensMessage) {
        lensImagesState = new LensMessageKey(((LensSession2) result).getConfiguration(),
            ((LensMessage) result).stringId);
      } else {
        LensSession2 session = (LensSession2) result;
        OriginType originType = session.getState();
        Iterable items = session.getItems();
        // The list is presized to the collection's size, or to 10 when that size cannot be read.
        ArrayList<LensItemModel> arrayList =
            new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
        for (ImageKey imageKey : (Iterable<ImageKey>) items) {
          // An item is marked selected when its identifier equals the session's current state. The
          // label is always "" and the final flag is always false.
          arrayList.add(new LensItemModel(imageKey.identifier, imageKey.uri,
              Preconditions6.areEqual(originType, imageKey.identifier),
              imageKey.transformation, "", false));
        }
        // The processing flag is true only when the result is a ProcessingState. The last argument
        // is always false.
        lensImagesState = new LensImagesState(session.getConfiguration(), arrayList,
            result instanceof ProcessingState, false);
      }
    } else if (Preconditions6.areEqual(result, EmptyState27.INSTANCE)) {
      lensImagesState = Placeholder16.INSTANCE;
    } else {
      // Reached by any input that is neither a session nor the empty state.
      throw new UnknownResultException();
    }
    return lensImagesState;
  }

  public LensResultMapper() {
    super(1);
  }
}
