/*
 * Supplies TLS pieces for network requests: one shared hostname verifier, and an SSLSocketFactory
 * whose trust material comes from a keystore asset. The asset path is GrsApp's getBrand("/")
 * result followed by grs_sp.bks. That stream feeds a TrustStoreManager, which backs the factory.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import com.huawei.security.ssl.TrustStoreSocketFactory;
import com.huawei.security.ssl.TrustStoreManager;

/**
 * grs ssl util
 *
 */
public class GrsSslUtil {

    /**
     * One verifier instance is created when the class loads and is shared by every caller of getHostnameVerifier().
     */
    private static final HostnameVerifier HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * get HostnameVerifier
     *
     * @return hostnameVerifier
     */
    public static HostnameVerifier getHostnameVerifier() {
        return HOSTNAME_VERIFIER;
    }

    /**
     * create SSLSocketFactory by brand
     *
     * @return SSLSocketFactory
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        // Any failure to open the asset or build the factory is rethrown as AssertionError. That
        // is an Error, so callers catching only Exception will not intercept it, and the method
        // never returns null.
        SSLSocketFactory socketFactory = null;
        try {
            String keyStorePath = "grs_sp.bks";
            InputStream trustStore = context.getAssets().open(GrsApp.getInstance().getBrand("/") + keyStorePath);
            TrustStoreManager trustManager = new TrustStoreManager(trustStore);
            socketFactory = new TrustStoreSocketFactory(trustManager);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            throw new AssertionError(e);
        }
        return socketFactory;
    }
}
