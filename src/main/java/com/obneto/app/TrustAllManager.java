/*
 * Validates server certificate chains with the platform's default X509 trust manager, looked up
 * once for each instance. It rethrows that manager's CertificateException unchecked, because this
 * checkServerTrusted declares no checked exceptions.
 */
package com.obneto.app;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    private final X509TrustManager platformTrustManager = platformTrustManager();

    @Override
    public final void checkClientTrusted(X509Certificate[] cert, String type) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] cert, String type) {
        try {
            platformTrustManager.checkServerTrusted(cert, type);
        } catch (CertificateException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }

    /**
     * Initializing the factory with a null KeyStore loads the system's default trust store. The
     * first X509TrustManager offered is used, and IllegalStateException is thrown if there is
     * none.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
