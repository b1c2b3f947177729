/*
 * Builds an OkHttp client whose TLS connections check server certificates with the platform's
 * default X509 trust manager. The factory is initialised, its first X509 manager is picked, and
 * that manager both seeds a TLS SSLContext and is passed to the builder with the socket factory.
 * Any failure is rethrown as an unchecked exception.
 */
package com.obneto.app;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {

  public static OkHttpClient getUnsafeOkHttpClient() {
    try {
      // Use the platform's default trust manager to validate certificate chains
      final TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory load the platform's default trust store.
      trustManagerFactory.init((KeyStore) null);
      X509TrustManager trustManager = null;
      for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
        if (tm instanceof X509TrustManager) {
          trustManager = (X509TrustManager) tm;
          break;
        }
      }
      if (trustManager == null) {
        throw new IllegalStateException("No X509TrustManager available");
      }
      final SSLContext sslContext = SSLContext.getInstance("TLS");
      // Null key managers means no client certificate is offered.
      sslContext.init(null, new TrustManager[] {trustManager}, new SecureRandom());

      final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
      final OkHttpClient okHttpClient =
          new OkHttpClient.Builder()
              .sslSocketFactory(sslSocketFactory, trustManager)
              .build();
      return okHttpClient;
    } catch (Exception e) {
      // Also wraps the missing-manager IllegalStateException, so callers handle no checked
      // exceptions.
      throw new RuntimeException(e);
    }
  }
}
