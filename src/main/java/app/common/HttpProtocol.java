package app.common;

/**
 * The HTTP protocols that CompatUtils.parseProtocol tells apart.
 */
public enum HttpProtocol {
   HTTP_1_0,
   HTTP_1_1,
   H2_PRIOR_KNOWLEDGE,
   HTTP_2,
   SPDY_3,
   QUIC,
   HTTP_3;
}
