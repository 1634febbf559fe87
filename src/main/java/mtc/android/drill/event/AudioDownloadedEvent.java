/*
 * Event with a label and a percentDownload value. create always sets the percentage to 0.
 */
package mtc.android.drill.event;

public abstract class AudioDownloadedEvent {
    public abstract String label();

    public abstract int percentDownload();

    public static AudioDownloadedEvent create(String label) {
        return new AutoValue_AudioDownloadedEvent(label, 0);
    }
}
