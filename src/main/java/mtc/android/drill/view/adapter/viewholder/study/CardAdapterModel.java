/*
 * Wraps one card's data with its adapter position and the StudyAdapter, so a view holder can read
 * text, request audio and track the flip state through one object. The card face starts from the
 * adapter's display preference. After that it changes only through setCardState, which also asks
 * the adapter to play the card's sound when the translation face is reached and autoplay is on.
 */
package mtc.android.drill.view.adapter.viewholder.study;

import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.view.adapter.StudyAdapter;

public class CardAdapterModel {
    private final StudyAdapter viewAdapter;
    private final CardModel cardModel;
    private final int adapterPosition;
    // 0 shows the word, 1 shows the translation
    private int cardFace = 0;

    public CardAdapterModel(int adapterPosition, CardModel cardModel, StudyAdapter viewAdapter) {
        this.adapterPosition = adapterPosition;
        this.cardModel = cardModel;
        this.viewAdapter = viewAdapter;
        // The NATIVE preference starts on the word (0) and any other preference starts on the
        // translation (1); no sound autoplays here because setCardState is bypassed.
        cardFace = (viewAdapter.getDisplayPreference() == DisplayPreference.NATIVE ? 0:1);
    }

    public String getTranslation() {
        return cardModel.translation();
    }

    public String getWord() {
        return cardModel.word();
    }

    public String getAlternateChar() {
        return cardModel.alternateCharacters();
    }

    public boolean isRomanizationEnabled() {
        return viewAdapter.isRomanizationEnabled();
    }

    public String getContentText() {
        return cardFace == 0 ? cardModel.word() : cardModel.translation();
    }

    public void setCardState(int cardState) {
        cardFace = cardState;
        if (cardFace == 1 && viewAdapter.isAudioAutoplayEnabled()) {
            viewAdapter.playSound(adapterPosition);
        }
    }

    public int getCardCurrentFlipFace() {
        return cardFace;
    }

    public void playSound() {
        viewAdapter.playSound(adapterPosition);
    }

    public boolean shouldDisplayAudio() {
        // The audio button appears only on the translation face, so a card with audio shows no
        // button while on face 0.
        return cardModel.audioExist() && cardFace==1;
    }
}
