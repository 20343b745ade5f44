/*
 * Checks how Exchange reports completion and failures. The codec returns whatever the carrier
 * field holds, the HttpConnection by default, and either the shared ResponseBuilder or the error
 * in codecError. The call records the response-done and request-done flags it receives and returns
 * a fixed exception, so tests can see what finish passes on and what it returns.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import org.junit.Test;

public class ExchangeTest {
    private final HttpConnection conn = new HttpConnection();
    private final IOException boom = new IOException("boom");
    private final ResponseBuilder builder = new ResponseBuilder();
    private IOException codecError;
    private ConnectionCarrier carrier = conn;
    private String done;

    private final HttpCodec codec = new HttpCodec() {
        @Override
        public ConnectionCarrier getCarrier() {
            return carrier;
        }

        @Override
        public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
            if (codecError != null) throw codecError;
            return builder;
        }
    };

    private final IOException result = new IOException("result");
    /**
     * Records flags as "responseDone,requestDone" and returns the same result whatever it is
     * given.
     */
    private final HttpCall call = (ex, responseDone, requestDone, e) -> {
        done = responseDone + "," + requestDone;
        return result;
    };
    private final Exchange exchange = new Exchange(call, null, codec);

    @Test
    public void finishPassesDoneFlagsAndTracksError() {
        // The third argument clears flags: 0 gives both true, 2 clears request-done, 4 clears
        // response-done.
        Exchange.finish(exchange, null, 0);
        assertEquals("true,true", done);
        Exchange.finish(exchange, null, 2);
        assertEquals("true,false", done);
        Exchange.finish(exchange, null, 4);
        assertEquals("false,true", done);
        assertFalse(exchange.failed);
        assertEquals(0, conn.failureCount);

        // With an error, finish returns the call's result, marks the exchange failed and adds one
        // failure to the connection.
        assertSame(result, Exchange.finish(exchange, boom, 0));
        assertTrue(exchange.failed);
        assertEquals(1, conn.failureCount);
    }

    @Test
    public void trackFailureCountsEachOnConnection() {
        // Each call adds one to the connection's count; no repeat is ignored.
        exchange.trackFailure(boom);
        exchange.trackFailure(boom);
        assertTrue(exchange.failed);
        assertEquals(2, conn.failureCount);
    }

    @Test
    public void requireConnectionNeedsHttpConnection() {
        assertSame(conn, exchange.requireConnection());
        // A carrier that is not an HttpConnection makes requireConnection fail.
        carrier = (c, e) -> { };
        IllegalStateException err = assertThrows(IllegalStateException.class, exchange::requireConnection);
        assertEquals("no connection for CONNECT tunnels", err.getMessage());
    }

    @Test
    public void readResponseHeadersSetsExchangeOrTracksError() throws IOException {
        // The builder is returned with its exchange set to this one.
        assertSame(exchange, exchange.readResponseHeaders(false).exchange);
        codecError = boom;
        // The codec's own exception is rethrown after being counted on the connection.
        assertSame(boom, assertThrows(IOException.class, () -> exchange.readResponseHeaders(true)));
        assertEquals(1, conn.failureCount);
    }

    @Test
    public void helperConstructorRejectsNullCallback() {
        // The five-argument constructor rejects a null call at once.
        assertThrows(NullPointerException.class, () -> new Exchange(null, "db", null, false, false));
    }
}
