/*
 * Per-card view state for the deck screen; it wraps a card model and adds two flags the holders
 * change: whether the card shows its back face and whether its audio is playing.
 */
package mtc.android.drill.view.adapter.viewholder.deck;

import android.view.Gravity;

import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CardType;

public class DeckCard {
	private final CardModel cardModel;
	private boolean isFlipped;
	private boolean audioPlaying;

	public DeckCard(CardModel cardModel) {
		this.cardModel = cardModel;
	}

	public boolean isPhrase() {
		return cardModel.type() == CardType.PHRASE;
	}

	public boolean isAudioPresent() {
		return cardModel.audioExist();
	}

	public String getAudioPath() {
		return cardModel.audioLocalPath();
	}

	public String getAlternateChar() {
		return cardModel.alternateCharacters();
	}

	public String getContent() {
		// A flipped card shows the translation, an unflipped one the word.
		return isFlipped ? cardModel.translation() : cardModel.word();
	}

	public void setFlipped(boolean flipped) {
		isFlipped = flipped;
	}

	public boolean isFlipped() {
		return isFlipped;
	}

	public int getTextPosition() {
		// Phrases align to the start and centre vertically; every other type is centred both ways.
		return cardModel.type() == CardType.PHRASE ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER;
	}

	public boolean isAudioPlaying() {
		return audioPlaying;
	}

	public void setAudioPlaying(boolean isPlaying) {
		audioPlaying = isPlaying;
	}
}
