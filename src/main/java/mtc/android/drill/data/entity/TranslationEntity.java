/*
 * Data holder for a named from/to language pair, with value equality over all four fields.
 */
package mtc.android.drill.data.entity;

public class TranslationEntity {
    public String fromName;
    public String toName;
    public String fromLocale;
    public String toLocale;

    @Override
    public String toString() {
        return String.format("%s to %s", fromName, toName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TranslationEntity that = (TranslationEntity) o;

        // Calls equals on this object's own fields, so all four must be non-null here; the other
        // object's fields may be null.
        if (!fromName.equals(that.fromName)) return false;
        if (!toName.equals(that.toName)) return false;
        if (!fromLocale.equals(that.fromLocale)) return false;
        return toLocale.equals(that.toLocale);
    }

    @Override
    public int hashCode() {
        // Usual 31-multiplier fold over the same four fields that equals compares, so equal
        // objects hash alike; a null field adds 0.
        int result = fromName != null ? fromName.hashCode() : 0;
        result = 31 * result + (toName != null ? toName.hashCode() : 0);
        result = 31 * result + (fromLocale != null ? fromLocale.hashCode() : 0);
        result = 31 * result + (toLocale != null ? toLocale.hashCode() : 0);
        return result;
    }
}
