/*
 * An event wrapping one query string. create rejects null, while an empty string is allowed.
 */
package mtc.android.drill.event;

public abstract class TextQueryEvent {
    public abstract String constraint();

    public static TextQueryEvent create(String constraint) {
        return new AutoValue_TextQueryEvent(constraint);
    }
}
