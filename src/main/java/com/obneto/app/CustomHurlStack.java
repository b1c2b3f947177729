package com.obneto.app;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class CustomHurlStack extends HurlStack {
    /**
     * Builds a fresh TLS context with the default managers on every connection. It installs it as
     * the process-wide default for HttpsURLConnection, which affects all later HTTPS connections,
     * not only Volley's. Failures surface as IOException wrapping the original cause.
     */
    @Override
    public HttpURLConnection createConnection(URL url) throws IOException {
        try {
            // Instantiate and initialize the SSL context
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());

            return (HttpURLConnection) url.openConnection();
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
