package app.lens;

public abstract class TextExtensionsKt extends StringOps {

    public static final String drop(String $receiver, int n) {
        Intrinsics.checkParameterIsNotNull($receiver, "");
        if (!(n >= 0)) {
            String message = "Requested character count " + n + " is less than zero.";
            throw new IllegalArgumentException(message.toString());
        }
        int length = $receiver.length();
        String result = $receiver.substring(n > length ? length : n);
        Intrinsics.checkExpressionValueIsNotNull(result, "(this as java.lang.String).substring(startIndex)");
        return result;
    }
}
