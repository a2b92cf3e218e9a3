/*
 * Computes a file's MD5 as lowercase hex with one digest shared by all calls, so init() must run
 * before calculate().
 */
package app.notify;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    private static MessageDigest digest;

    /** Starts a new digest. */
    public static void init() {
        try {
            // MD5 is required of every Java platform, so this exception path is not expected.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True only for 32 hex digits. */
    public static boolean isValidMd5(String md5) {
        return md5 != null && md5.matches("[0-9a-fA-F]{32}");
    }

    /** The file's MD5 as 32 hex digits, or null when it cannot be read. */
    public static String calculate(File file) {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; )
                digest.update(buffer, 0, count);
        } catch (IOException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        // digest() also resets the shared digest so the next file starts fresh; each byte becomes
        // two digits, e.g. 0x0f gives "0f".
        for (byte b : digest.digest())
            hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
