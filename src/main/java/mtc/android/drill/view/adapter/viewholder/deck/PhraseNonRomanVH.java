/*
 * Deck card holder for plain-text cards: it sets the content to the card's current face text and
 * its gravity from the card type, both read from the adapter's card at this position.
 */
package mtc.android.drill.view.adapter.viewholder.deck;

import android.view.View;

import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.view.adapter.DeckAdapter;

public class PhraseNonRomanVH extends DeckCardVH {

	public PhraseNonRomanVH(View itemView, DeckAdapter adapter, AudioPlayer audioPlayer,
			DeckAdapter.OnDoubleTapListener doubleTapListener) {
		super(itemView, adapter, audioPlayer, doubleTapListener);
	}

	@Override protected void updateTextPosition() {
		contentTitle.setGravity(getCard().getTextPosition());
	}

	@Override public void updateContent() {
		setTextContent();
	}

	private void setTextContent() {
		contentTitle.setText(getCard().getContent());
	}
}
