package app.common;

import java.io.IOException;

/**
 * Encodes requests and decodes responses for an exchange over its carrier.
 */
public interface HttpCodec {
    ConnectionCarrier getCarrier();

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;
}
