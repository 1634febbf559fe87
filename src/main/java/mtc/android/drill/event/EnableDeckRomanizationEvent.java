/*
 * An event holding one flag. The create argument named enable is later read back through
 * isEnabled().
 */
package mtc.android.drill.event;

public abstract class EnableDeckRomanizationEvent {

    public abstract boolean isEnabled();

    public static EnableDeckRomanizationEvent create(boolean enable) {
        return new AutoValue_EnableDeckRomanizationEvent(enable);
    }
}
