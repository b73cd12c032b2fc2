/*
 * Builds a TLS socket factory and its X509 trust manager from the platform's default trusted
 * certificates, returned together in SslParams so an HTTP client can be given both.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS with the system's trusted certificates.
 */
public class SslUtils {
    public static class SslParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslParams getSslParams() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted CA certificates.
            factory.init((KeyStore) null);
            SslParams params = new SslParams();
            // The first trust manager is taken and cast to X509TrustManager, and that same
            // instance is the one the SSLContext uses below.
            params.trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers and the default random source are used, so no client certificate is
            // offered.
            context.init(null, new TrustManager[]{params.trustManager}, null);
            params.sslSocketFactory = context.getSocketFactory();
            return params;
        } catch (GeneralSecurityException e) {
            // The checked exception is wrapped so callers need no try/catch, and it fails at once
            // if an algorithm is unavailable.
            throw new IllegalStateException(e);
        }
    }
}
