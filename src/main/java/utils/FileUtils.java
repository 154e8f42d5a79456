/*
 * Formats byte counts, builds a title-less dialog with a transparent window around a given view,
 * and hashes file content to MD5 hex, which fileKey reuses as a content key.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/** Size formatting, file checksums and the app's plain dialog; the lists are shared between screens. */
public class FileUtils {
    public static final ArrayList<String> units = new ArrayList<>(Arrays.asList("B", "KB", "MB", "GB", "TB"));
    public static final ArrayList<Object> mediaList = new ArrayList<>();
    public static final ArrayList<Object> cache = new ArrayList<>();

    public static String formatSize(long bytes) {
        return formatSize(true, bytes);
    }

    /** With decimals one digit after the point is kept, otherwise the value is rounded. */
    public static String formatSize(boolean decimals, long bytes) {
        // Negative sizes clamp to zero, so -5 prints "0.0 B".
        double value = Math.max(bytes, 0);
        int unit = 0;
        // The loop stops at the last unit. 1536 becomes 1.5 KB, while 2^50 bytes stays at 1024.0
        // TB instead of running past the list.
        while (value >= 1024 && unit < units.size() - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal mark in every device language. Without decimals,
        // 1536 bytes rounds 1.5 up to "2 KB".
        return String.format(Locale.US, decimals ? "%.1f %s" : "%.0f %s", value, units.get(unit));
    }

    public static Dialog createDialog(View root, Context context) {
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the view's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** MD5 of the file's content in hex, or "" when it cannot be read. */
    public static String computeChecksum(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // getInstance's checked NoSuchAlgorithmException falls into the same catch as I/O
            // failures.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // Reading in 8 KB chunks hashes large files without loading them whole.
            while ((read = in.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) {
                // Each byte becomes two lowercase hex digits, so MD5's 16 bytes give 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The key depends only on content: two files with identical bytes get the same key, whatever
     * their names or paths.
     */
    public static String fileKey(File file) {
        return computeChecksum(file);
    }
}
