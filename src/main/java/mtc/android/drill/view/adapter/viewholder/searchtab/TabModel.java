/*
 * Wraps a CardModel for one search row with that row's UI state: audio playing, romanization, and
 * the text filter used to build the styled content and translation. The state lives here, not in
 * the view, so it survives when a holder is rebound.
 */
package mtc.android.drill.view.adapter.viewholder.searchtab;

import android.text.Spanned;

import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CardType;
import mtc.android.drill.utils.TextBoldTransformUtil;

public class TabModel {

    private final CardModel cardModel;
    private boolean audioPlaying;
    private boolean romanization;
    /**
     * Null until setTextFilter is called.
     */
    private String textFilter;

    public TabModel(CardModel cardModel) {
        this.cardModel = cardModel;
    }

    public CardModel getCardModel() {
        return cardModel;
    }

    public boolean isPhrase() {
        return cardModel.type() == CardType.PHRASE;
    }

    public boolean hasAvailableAudio() {
        return cardModel.audioExist();
    }

    public String getAudioPath() {
        return cardModel.audioLocalPath();
    }

    public Spanned getContent() {
        return TextBoldTransformUtil.apply(cardModel.word(), textFilter);
    }

    public Spanned getTranslation() {
        // Alternate characters replace the translation only when the romanization flag is on and
        // the card has a romanization; otherwise the translation is shown.
        return TextBoldTransformUtil.apply((shouldBeRomanize() && cardModel.hasRomanization()) ? cardModel.alternateCharacters() : cardModel.translation(), textFilter);
    }

    public boolean isAudioPlaying() {
        return audioPlaying;
    }

    public void setAudioPlaying(boolean isPlaying) {
        audioPlaying = isPlaying;
    }

    public boolean shouldBeRomanize() {
        return romanization;
    }

    public void setRomanization(boolean romanization) {
        this.romanization = romanization;
    }

    public void setTextFilter(String textFilter) {
        this.textFilter = textFilter;
    }
}
