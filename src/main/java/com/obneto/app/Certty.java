/*
 * Returns the Base64 text, without line breaks, of the public key in this app's signing
 * certificate, read from the package manager's signature list.
 */
package com.obneto.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class Certty {

    public static String get(Context context) {
        String out = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // With several signatures the loop overwrites out each time, so the last one's key is
            // returned.
            for (Signature signature : packageInfo.signatures) {
                CertificateFactory factory = CertificateFactory.getInstance("X509");
                X509Certificate cert = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                PublicKey publicKey = cert.getPublicKey();

                String encoded = new String(Base64.encode(publicKey.getEncoded(), Base64.NO_WRAP));
                out = encoded;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }


}
