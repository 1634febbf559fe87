/*
 * Each constant carries a fixed span size, 3 for PHRASE and 1 for WORD, returned by getSpanSize().
 */
package mtc.android.drill.model;

public enum CardType {
    PHRASE(3),
    WORD(1);

    private final int spanSize;

    public int getSpanSize(){
        return spanSize;
    }

    CardType(int spanSize) {
        this.spanSize = spanSize;
    }
}
