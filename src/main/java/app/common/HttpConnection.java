package app.common;

import java.io.IOException;

/**
 * A connection carrying exchanges; counts the failures tracked on it.
 */
public final class HttpConnection implements ConnectionCarrier {
    public int failureCount;

    @Override
    public void trackFailure(HttpCall call, IOException e) {
        failureCount++;
    }
}
