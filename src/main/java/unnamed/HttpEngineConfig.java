/*
 * Static helpers that each make exactly one call on an android.net.http HttpEngine.Builder or
 * UrlRequest.Builder. They change the builder in place and return void, so calls cannot be
 * chained. The class holds no state and has only static members.
 */
package unnamed;

import android.net.Network;
import android.net.http.UrlRequest;

import java.time.Instant;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class HttpEngineConfig {
    /**
     * i is passed as the HTTP cache mode and j as the maximum cache size in bytes.
     */
    public static void applyHttpCache(android.net.http.HttpEngine.Builder builder, int i, long j) {
        builder.setEnableHttpCache(i, j);
    }

    public static void applyStoragePath(android.net.http.HttpEngine.Builder builder, String str) {
        builder.setStoragePath(str);
    }

    /**
     * The arguments are forwarded as host, port and alternate port for the QUIC hint.
     */
    public static void applyQuicHint(android.net.http.HttpEngine.Builder builder, String str, int i, int i2) {
        builder.addQuicHint(str, i, i2);
    }

    /**
     * Adds pins for host str. z selects whether subdomains are included, and the pins stop
     * applying at expirationInstant.
     */
    public static void applyPublicKeyPins(android.net.http.HttpEngine.Builder builder, String str, Set pins, boolean z, Instant expirationInstant) {
        builder.addPublicKeyPins(str, pins, z, expirationInstant);
    }

    public static void applyPublicKeyPinningBypass(android.net.http.HttpEngine.Builder builder, boolean z) {
        builder.setEnablePublicKeyPinningBypassForLocalTrustAnchors(z);
    }

    /**
     * Always passes true; no helper in this class turns request caching back on.
     */
    public static void disableCache(UrlRequest.Builder builder) {
        builder.setCacheDisabled(true);
    }

    public static void applyPriority(UrlRequest.Builder builder, int i) {
        builder.setPriority(i);
    }

    public static void bindNetwork(UrlRequest.Builder builder, Network network) {
        builder.bindToNetwork(network);
    }

    public static void applyHttpMethod(UrlRequest.Builder builder, String str) {
        builder.setHttpMethod(str);
    }

    public static void applyHeader(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }

    /**
     * The engine calls the provider back on the given executor.
     */
    public static void applyUploadDataProvider(UrlRequest.Builder builder, RequestBodyProvider provider, Executor executor) {
        builder.setUploadDataProvider(provider, executor);
    }

    public static void applyUserAgent(android.net.http.HttpEngine.Builder builder, String str) {
        builder.setUserAgent(str);
    }

    public static void applyBrotli(android.net.http.HttpEngine.Builder builder, boolean z) {
        builder.setEnableBrotli(z);
    }

    /**
     * Always passes true, allowing callbacks to run on a direct executor.
     */
    public static void allowDirectExecutor(UrlRequest.Builder builder) {
        builder.setDirectExecutorAllowed(true);
    }

    public static void applyTrafficStatsTag(UrlRequest.Builder builder, int i) {
        builder.setTrafficStatsTag(i);
    }

    public static void applyQuic(android.net.http.HttpEngine.Builder builder, boolean z) {
        builder.setEnableQuic(z);
    }

    public static void applyTrafficStatsUid(UrlRequest.Builder builder, int i) {
        builder.setTrafficStatsUid(i);
    }

    public static void applyHttp2(android.net.http.HttpEngine.Builder builder, boolean z) {
        builder.setEnableHttp2(z);
    }

}
