/*
 * Value class behind AudioDownloadedEvent. It holds a non-null label and an int percentage, and
 * both take part in equality, hash and toString.
 */
package mtc.android.drill.event;

final class AutoValue_AudioDownloadedEvent extends AudioDownloadedEvent {

  private final String label;
  private final int percentDownload;

  AutoValue_AudioDownloadedEvent(
      String label,
      int percentDownload) {
    // Only label is null-checked. percentDownload is a primitive, and any int is accepted,
    // including negatives or values over 100.
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
    this.percentDownload = percentDownload;
  }

  @Override
  public String label() {
    return label;
  }

  @Override
  public int percentDownload() {
    return percentDownload;
  }

  @Override
  public String toString() {
    return "AudioDownloadedEvent{"
        + "label=" + label
        + ", percentDownload=" + percentDownload
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AudioDownloadedEvent) {
      AudioDownloadedEvent that = (AudioDownloadedEvent) o;
      return (this.label.equals(that.label()))
           && (this.percentDownload == that.percentDownload());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in order: first h = 1000003 XOR the label's hash, then h = h * 1000003 XOR
    // percentDownload. Int overflow wraps without error.
    int h = 1;
    h *= 1000003;
    h ^= this.label.hashCode();
    h *= 1000003;
    h ^= this.percentDownload;
    return h;
  }

}
