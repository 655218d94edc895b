/*
 * Three independent static checks with no shared state. getAppInfoFlags hands back the raw flag
 * bits for the caller to mask. checkSignature parses the shipped certificate from the assets,
 * reads the APK's signers through the PackageManager and compares each one with it.
 * isRunningOnEmulator reads only the static Build fields. The checks can run in any order and any
 * number of times.
 */
package com.garmin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * The integrity checks the home screen runs before it starts: whether the app is debuggable,
 * whether the installed APK is signed with the release certificate that the app ships, and
 * whether it runs on an emulator.
 */
public final class EnvironmentCheck {
    /** The release signing certificate (X.509, DER or PEM) that the app ships in its assets. */
    static final String RELEASE_CERTIFICATE_ASSET = "release_certificate.cer";

    private EnvironmentCheck() {
    }

    /** The flags of the app's ApplicationInfo, for example FLAG_DEBUGGABLE. */
    public static int getAppInfoFlags(Context context) {
        // Test one bit with a mask: for example, flags & ApplicationInfo.FLAG_DEBUGGABLE being
        // non-zero means the app is debuggable.
        return context.getApplicationInfo().flags;
    }

    /**
     * True only when the APK has signers and each of them is the shipped release certificate.
     * Without a shipped certificate, or when a certificate can't be read, the check refuses.
     */
    public static boolean checkSignature(Context context) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            Certificate release;
            // The stream is closed even when parsing fails; a missing asset throws IOException and
            // so refuses.
            try (InputStream in = context.getAssets().open(RELEASE_CERTIFICATE_ASSET)) {
                release = factory.generateCertificate(in);
            }

            // GET_SIGNING_CERTIFICATES and signingInfo exist from API level 28 on.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = info.signingInfo;
            // A null signingInfo is treated the same as having no signers.
            Signature[] signers = signingInfo == null ? null : signingInfo.getApkContentsSigners();
            if (signers == null || signers.length == 0) {
                return false;
            }
            for (Signature signer : signers) {
                // Each signer's encoded bytes are parsed as X.509 so that Certificate.equals can
                // compare them with the release certificate by their encoded form.
                Certificate certificate = factory.generateCertificate(new ByteArrayInputStream(signer.toByteArray()));
                // A single differing signer refuses the whole APK, so an APK with two signers
                // passes only if both match.
                if (!release.equals(certificate)) {
                    return false;
                }
            }
            return true;
        } catch (IOException | CertificateException | PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when the build fields name an emulator image or its virtual hardware. */
    public static boolean isRunningOnEmulator(Context context) {
        // Any single clause is enough; the last one needs both BRAND and DEVICE to start with
        // generic, so a generic brand alone does not count.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk")
                || Build.PRODUCT.contains("emulator")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
