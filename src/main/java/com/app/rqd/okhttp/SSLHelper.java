/*
 * Builds an OkHttp client builder whose TLS sockets trust the platform's default certificate
 * authorities. It takes the first X509 trust manager from the default factory and hands it to a
 * fresh TLS context.
 */
package com.app.rqd.okhttp;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class SSLHelper {
    public static OkHttpClient.Builder getSystemTrustBuilder() {
        try {
            // 使用系统默认的TrustManager
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system default trust anchors.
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

            // 创建SSLContext，并使用该TrustManager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented. The same trust manager is
            // passed to OkHttp below so that both agree.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());

            // 使用该SSLSocketFactory，主机名校验使用默认实现
            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager);

        } catch (Exception e) {
            // Any checked failure, such as an unavailable algorithm, reaches the caller as an
            // unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
