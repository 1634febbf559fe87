package mtc.android.drill.data.util;

import java.io.File;

/**
 * Helpers for the server paths of audio files.
 */
public final class FilePathUtil {

    private FilePathUtil() {
    }

    /** The part of the path after its last separator: the file name. */
    public static String lastPathComponent(String path) {
        // Without a separator lastIndexOf gives -1, so the whole path comes back; "a/b.mp3" gives
        // "b.mp3".
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    /** The path without a leading separator, so it resolves against a base URL or folder. */
    public static String stripStartingSeparator(String path) {
        // Strips one separator only, so "//x" becomes "/x".
        return path.startsWith(File.separator) ? path.substring(1) : path;
    }
}
