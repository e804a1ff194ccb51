/*
 * After startup, checks that the application has created its analytics and crash-reporting
 * objects. It also checks that MYSECRET equals the value derived from the host's signing
 * certificate.
 */
package com.selvivex.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.Base64;
import java.security.MessageDigest;
import org.junit.Test;

public class AppStartTest extends AppTestBase {
    @Test
    public void startInitialisesServicesAndDerivesSecretFromCertificate() throws Exception {
        SnackVideoApp snack = (SnackVideoApp) app;
        assertNotNull(snack.mFirebaseAnalytics);
        assertNotNull(snack.firebaseCrashlytics);
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(new android.content.pm.Signature(HostApp.CERT_HEX).toByteArray());
        // The expected value is the certificate's SHA-1 in Base64 without line wraps, with every
        // non-alphanumeric character such as plus, slash or equals removed.
        String expected = Base64.encodeToString(sha1, Base64.NO_WRAP).replaceAll("[^a-zA-Z0-9]", "");
        assertEquals(expected, SnackVideoApp.MYSECRET);
    }
}
