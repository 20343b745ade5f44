package app.common;

import java.io.IOException;

/**
 * What carries an exchange's bytes; told of the failures of the calls on it.
 */
public interface ConnectionCarrier {
    void trackFailure(HttpCall call, IOException e);
}
