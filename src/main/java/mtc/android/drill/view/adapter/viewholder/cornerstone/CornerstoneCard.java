/*
 * Holds the UI state for one card row: which native text is shown, drawer open, audio playing and
 * highlight clicked. It also wraps each subphrase of the model in its own CornerstoneCard, built
 * recursively. The constructor sorts the subphrases. One whose word appears inside this card's
 * word becomes the associated card when the model has more than one subphrase; otherwise it
 * disables the drawer. All other subphrases go into the list. Toggling romanization copies the new
 * choice to the associated card so both show the same text source.
 */
package mtc.android.drill.view.adapter.viewholder.cornerstone;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import mtc.android.drill.model.CardModel;

public class CornerstoneCard {

    /**
     * nativeText always holds one of these two keys.
     */
    private static final String TEXT_TRN = "translation";
    private static final String TEXT_ALTCHAR = "alternateTranslation";
    private boolean highlightClicked = false;

    private CardModel model;
    private boolean isDrawerOpened;
    private int adapterPosition;

    public List<CornerstoneCard> getSubphraseCardStates() {
        return subphraseCardStates;
    }

    /**
     * Instance initializers run before the constructor body, so this list exists by the time
     * createSubphraseCardStates adds to it.
     */
    private List<CornerstoneCard> subphraseCardStates = new ArrayList<>();

    public boolean shouldDisableDrawer() {
        return disableDrawer;
    }

    private boolean disableDrawer;

    public CornerstoneCard(CardModel model, int adapterPosition) {
        this.model = model;
        this.adapterPosition = adapterPosition;
        if (model.hasSubphrase()) {
            createSubphraseCardStates(model, adapterPosition);
        }
    }

    /**
     * Subphrase cards share the parent's adapter position. If several subphrases are contained in
     * the parent's word, each later one replaces associatedCardState, and none of them is added to
     * the list.
     */
    private void createSubphraseCardStates(CardModel model, int adapterPosition) {
        List<CardModel> subphrases = model.subphrases();
        for (CardModel subphrase : subphrases) {
            CornerstoneCard subphraseCardState = new CornerstoneCard(subphrase, adapterPosition);
            //if found a phrase
            if (subphraseCardState.isAssociatedTo(this)) {
                if (getModel().hasMoreThanOneSubphrase()) {
                    associatedCardState = subphraseCardState;
                } else {
                    disableDrawer = true;
                }
            } else {
                subphraseCardStates.add(subphraseCardState);
            }
        }
    }

    public CardModel getModel() {
        return model;
    }

    private String nativeText = TEXT_TRN;

    private CornerstoneCard associatedCardState;
    private boolean audioPlaying;

    public void toggleRomanization() {
        // Flips between the two keys.
        nativeText = nativeText.equals(TEXT_TRN) ? TEXT_ALTCHAR : TEXT_TRN;
        if (hasAssociatedSubphrase()) {
            associatedCardState.setNativeTextSource(nativeText);
        }
    }

    /**
     * If alternate characters are chosen but empty, translation is shown instead, so toggling a
     * card without them changes nothing visible.
     */
    public String getNativeText() {
        return nativeText.equals(TEXT_TRN)
                ? model.translation() : !TextUtils.isEmpty(model.alternateCharacters())
                ? model.alternateCharacters() : model.translation();
    }

    public String getForeignText() {
        return model.word();
    }

    public boolean hasAvailableAudio() {
        return model.audioExist();
    }

    public boolean hasRomanization() {
        return model.hasRomanization();
    }

    public void setDrawerOpened(boolean isOpen) {
        this.isDrawerOpened = isOpen;
    }

    public boolean isDrawerOpened() {
        return isDrawerOpened;
    }

    public boolean isAssociatedTo(CornerstoneCard phraseCardState) {
        CardModel subphraseModel = this.model;
        CardModel mainPhraseModel = phraseCardState.getModel();
        // A case-sensitive substring test: "good morning" contains "morning", so that subphrase
        // counts as associated.
        return mainPhraseModel.word().contains(subphraseModel.word());
    }

    /**
     * Called by the parent's toggleRomanization to keep this card in step with it.
     */
    public void setNativeTextSource(String nativeTextSource) {
        this.nativeText = nativeTextSource;
    }

    public CornerstoneCard getAssociatedCardState() {
        return this.associatedCardState;
    }

    public boolean hasAssociatedSubphrase() {
        return associatedCardState != null;
    }

    public boolean isAudioPlaying() {
        return audioPlaying;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        this.audioPlaying = audioPlaying;
    }

    public void setHighlightClicked(boolean highlightClicked) {
        this.highlightClicked = highlightClicked;
    }

    public boolean isHighlightClicked() {
        return highlightClicked;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }
}
