package app.lens;

public final class InputActionMapper<T, R> implements Mapper2 {
    public static final InputActionMapper INSTANCE = new InputActionMapper<>();

    @Override
    public final Object apply(Object obj) {
        KeyboardUpdate result;
        InputAction action = (InputAction) obj;
        Preconditions6.checkParameterIsNotNull(action, "");
        if (action instanceof KeyboardRequestedEvent) {
            KeyboardRequestedEvent event = (KeyboardRequestedEvent) action;
            String str = event.text;
            int i = event.start;
            int i2 = event.end;
            int ordinal = event.keyboardType.ordinal();
            com.belrorix.camerakit.internal.KeyboardType keyboardType;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            keyboardType = com.belrorix.camerakit.internal.KeyboardType.Url;
                        } else {
                            throw new com.belrorix.camerakit.internal.UnknownResultException();
                        }
                    } else {
                        keyboardType = com.belrorix.camerakit.internal.KeyboardType.Phone;
                    }
                } else {
                    keyboardType = com.belrorix.camerakit.internal.KeyboardType.Number;
                }
            } else {
                keyboardType = com.belrorix.camerakit.internal.KeyboardType.Text;
            }
            int ordinal2 = event.returnKeyType.ordinal();
            com.belrorix.camerakit.internal.ImeAction2 returnKeyType;
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        if (ordinal2 != 3) {
                            if (ordinal2 == 4) {
                                returnKeyType = com.belrorix.camerakit.internal.ImeAction2.Search;
                            } else if (ordinal2 == 5) {
                                returnKeyType = com.belrorix.camerakit.internal.ImeAction2.Send;
                            } else {
                                throw new com.belrorix.camerakit.internal.UnknownResultException();
                            }
                        } else {
                            returnKeyType = com.belrorix.camerakit.internal.ImeAction2.Return;
                        }
                    } else {
                        returnKeyType = com.belrorix.camerakit.internal.ImeAction2.Next;
                    }
                } else {
                    returnKeyType = com.belrorix.camerakit.internal.ImeAction2.Go;
                }
            } else {
                returnKeyType = com.belrorix.camerakit.internal.ImeAction2.Done;
            }
            result = new KeyboardShown(str, i, i2, keyboardType, returnKeyType);
        } else if (action instanceof DismissKeyboard) {
            result = IdleState3.INSTANCE;
        } else if (action instanceof TextSelection) {
            TextSelection selection = (TextSelection) action;
            result = new TextSelectionChange(selection.start, selection.end);
        } else {
            throw new com.belrorix.camerakit.internal.UnknownResultException();
        }
        return result;
    }
}
