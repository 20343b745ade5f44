/*
 * Holds the parts of one HTTP exchange: the HttpCall, a CallEvents and the HttpCodec whose carrier
 * is the connection. finish records any failure and then reports request and response completion
 * to the call. readResponseHeaders and trackFailure pass I/O errors to the carrier and set failed.
 * A second constructor fills the same fields with a Context, a String and a HelperCallback
 * instead, so the fields are typed Object and cast where they are used.
 */
package app.common;

import android.content.Context;

import java.io.IOException;

public final class Exchange {
    public final Object client;
    public final Object request;
    public final Object connection;
    public boolean message;
    public boolean failed;

    public Exchange(Context client, String request, HelperCallback connection, boolean message, boolean failed) {
        // Calling getClass makes a null connection throw NullPointerException before any field is
        // set.
        connection.getClass();
        this.client = client;
        this.request = request;
        this.connection = connection;
        this.message = message;
        this.failed = failed;
    }

    public Exchange(HttpCall client, CallEvents request, HttpCodec connection) {
        this.client = client;
        this.request = request;
        this.connection = connection;
    }

    public static IOException finish(Exchange exchange, IOException e, int flags) {
        // bit 2 clears the request flag, bit 4 clears the response flag
        boolean responseDone = true;
        // For example, flags 0 leaves both done flags true, flags 2 makes requestDone false, and
        // flags 6 makes both false.
        boolean requestDone = (flags & 2) == 0;
        if ((flags & 4) != 0) {
            responseDone = false;
        }
        HttpCall call = (HttpCall) exchange.client;
        // The failure is recorded on the carrier before messageDone runs, so the call sees the
        // exchange already marked failed.
        if (e != null) {
            exchange.trackFailure(e);
        }
        return call.messageDone(exchange, responseDone, requestDone, e);
    }

    public final HttpConnection requireConnection() {
        ConnectionCarrier carrier = ((HttpCodec) connection).getCarrier();
        HttpConnection result;
        // Only a carrier that is an HttpConnection qualifies. Any other carrier ends up in the
        // illegal-state report below.
        if (carrier instanceof HttpConnection) {
            result = (HttpConnection) carrier;
        } else {
            result = null;
        }
        if (result != null) {
            return result;
        }
        // If ErrorHelper.illegalState returns instead of throwing, the caller receives null.
        ErrorHelper.illegalState("no connection for CONNECT tunnels");
        return null;
    }

    public final ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            ResponseBuilder builder = ((HttpCodec) connection).readResponseHeaders(expectContinue);
            if (builder != null) {
                // The builder is linked back to this exchange so the response it builds can refer
                // to it. A null builder is returned as is.
                builder.exchange = this;
            }
            return builder;
        } catch (IOException e) {
            // The error is recorded on the carrier and then rethrown unchanged to the caller.
            trackFailure(e);
            throw e;
        }
    }

    public final void trackFailure(IOException e) {
        failed = true;
        ((HttpCodec) connection).getCarrier().trackFailure((HttpCall) client, e);
    }
}
