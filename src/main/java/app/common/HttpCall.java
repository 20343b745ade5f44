package app.common;

import java.io.IOException;

/**
 * The call an exchange belongs to; told when the exchange's request and response are done.
 */
public interface HttpCall {
    IOException messageDone(Exchange exchange, boolean responseDone, boolean requestDone, IOException e);
}
