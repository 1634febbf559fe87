package mtc.android.drill.net;

/**
 * Reported to the audio downloader's listeners when the device has too little free storage to
 * start an audio download.
 */
public class InsufficientDiskStorageException extends Exception {

    /**
     * A fixed message only, with no byte counts and no cause attached.
     */
    public InsufficientDiskStorageException() {
        super("Not enough free storage");
    }
}
