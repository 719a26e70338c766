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
public class a_2 {

    /**
     * One verifier instance is created when the class loads and is shared by every caller of a().
     */
    private static final HostnameVerifier a = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * get HostnameVerifier
     *
     * @return hostnameVerifier
     */
    public static HostnameVerifier a() {
        return a;
    }

    /**
     * create SSLSocketFactory by brand
     *
     * @return SSLSocketFactory
     */
    public static SSLSocketFactory a(Context context) {
        SSLSocketFactory ssf = null;
        try {
            String keyStorePath = "grs_sp.bks";
            // The asset opened is the brand string from GrsApp, built with "/", followed by
            // grs_sp.bks.
            InputStream is = context.getAssets().open(GrsApp.getInstance().getBrand("/") + keyStorePath);
            TrustStoreManager ksTrust = new TrustStoreManager(is);
            ssf = new TrustStoreSocketFactory(ksTrust);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Any load or setup failure becomes an AssertionError, so a returned factory is never
            // null.
            throw new AssertionError(e);
        }
        return ssf;
    }
}
