package app.lens;

import java.io.IOException;

public class AsyncSessionAction extends BaseAction {

    public final SqlConnection connection;

    public final boolean readOnly;

    public final int resultSetType;

    public final int resultSetConcurrency;


    public AsyncSessionAction(
            SqlConnection sqlConnection,
            String sessionCommand,
            Object[] params,
            boolean readOnly,
            int resultSetType,
            int resultSetConcurrency,
            AbstractEmptyBase2 communicationConfig)
    {
        super(sessionCommand, params);

        connection = sqlConnection;
        this.readOnly = readOnly;
        this.resultSetType = resultSetType;
        this.resultSetConcurrency = resultSetConcurrency;
    }

    @Override
    public void run() {
        try {
            synchronized (connection.writer) {
                connection.writer.configure(readOnly, resultSetType, resultSetConcurrency);
            }
        } catch (IOException e) {
            // failures are ignored
        }
    }

}
