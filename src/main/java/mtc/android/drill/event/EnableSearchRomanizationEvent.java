/*
 * An event holding one boolean. create passes its argument through so that enable() returns it.
 */
package mtc.android.drill.event;

public abstract class EnableSearchRomanizationEvent {

    public abstract boolean enable();

    public static EnableSearchRomanizationEvent create(boolean enable) {
        return new AutoValue_EnableSearchRomanizationEvent(enable);
    }
}
