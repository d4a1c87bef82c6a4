package app.lens;

import com.belrorix.camerakit.internal.vq8;

public final class CommandMapper<T, R> implements Function {
    public static final CommandMapper INSTANCE = new CommandMapper<>();

    @Override
    public Object apply(Object obj) {
        LensCommand command = (LensCommand) obj;
        Preconditions6.checkParameter(command, "");
        if (command instanceof FullCommand) {
            FullCommand full = (FullCommand) command;
            return new FullResult(full.first, full.second, full.third, full.fourth, full.fifth);
        } else if (command instanceof EmptyCommand) {
            return EmptyResult.INSTANCE;
        } else {
            if (command instanceof PairCommand) {
                PairCommand pair = (PairCommand) command;
                return new PairResult(pair.first, pair.second);
            }
            throw new vq8();
        }
    }
}
