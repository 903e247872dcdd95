/*
 * Interceptor step that opens a connection for a call and hands the rest of the chain an Exchange
 * bound to it. It checks the call's state under its lock and finds a connection through the call's
 * ConnectionFinder. It then records the exchange on the call, marks both bodies open, and proceeds
 * unless the call was canceled.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.OkHttpClient;

public final class ExchangeConnectInterceptor implements ChainInterceptor {

    public static final ExchangeConnectInterceptor INSTANCE = new ExchangeConnectInterceptor();

    @Override // unnamed.ChainInterceptor
    public final HttpResponse intercept(InterceptorChain chain) {
        ShutdownHandler shutdownHandler = chain.call;
        // Only a call that still expects exchanges and has no open request or response body may
        // connect; otherwise IllegalStateException is thrown.
        synchronized (shutdownHandler) {
            if (!shutdownHandler.expectMoreExchanges) {
                throw new IllegalStateException("released");
            }
            if (shutdownHandler.responseBodyOpen) {
                throw new IllegalStateException("Check failed.");
            }
            if (shutdownHandler.requestBodyOpen) {
                throw new IllegalStateException("Check failed.");
            }
        }
        ConnectionFinder connectionFinder = shutdownHandler.connectionFinder;
        connectionFinder.getClass();
        OkHttpClient okHttpClient = shutdownHandler.client;
        okHttpClient.getClass();
        StreamCodec codec;
        try {
            // The last flag is true for any method other than GET.
            codec = connectionFinder.findConnection(chain.connectTimeoutMillis, chain.readTimeoutMillis, chain.writeTimeoutMillis, okHttpClient.pingIntervalMillis, okHttpClient.retryOnConnectionFailure, !Intrinsics.areEqual(chain.request.method, "GET")).newCodec(okHttpClient, chain);
        } catch (RouteFailureException e) {
            connectionFinder.trackFailure(e.lastException);
            throw e;
        } catch (IOException e2) {
            connectionFinder.trackFailure(e2);
            throw new RouteFailureException(e2);
        }
        Exchange exchange = new Exchange(shutdownHandler, shutdownHandler.eventListener, connectionFinder, codec);
        shutdownHandler.interceptorScopedExchange = exchange;
        shutdownHandler.exchange = exchange;
        synchronized (shutdownHandler) {
            shutdownHandler.requestBodyOpen = true;
            shutdownHandler.responseBodyOpen = true;
        }
        // A cancel that arrives after connecting ends in Assertions.fail instead of proceeding.
        if (!shutdownHandler.canceled) {
            return InterceptorChain.copyDefault(chain, 0, exchange, null, 61).proceed(chain.request);
        }
        Assertions.fail("Canceled");
        return null;
    }
}
