/*
 * Abstract language pair of two display names and two locale codes, created through builder(),
 * whose concrete Builder requires all four values.
 */
package mtc.android.drill.model;

public abstract class TranslationModel {

    public static Builder builder(){
        return new AutoValue_TranslationModel.Builder();
    }

    public abstract String fromName();
    public abstract String toName();

    public abstract String fromLocale();
    public abstract String toLocale();

    /**
     * Formats "toName (from fromName)", e.g. "Spanish (from English)"; LocaleExcluded matches its
     * excluded labels against this text.
     */
    public String toString() {
        return String.format("%s (from %s)", toName(), fromName());
    }

    public abstract static class Builder{
        public abstract Builder fromName(String fromName);

        public abstract Builder toName(String toName);

        public abstract Builder fromLocale(String fromLocale);

        public abstract Builder toLocale(String toLocale);

        public abstract TranslationModel build();
    }
}
