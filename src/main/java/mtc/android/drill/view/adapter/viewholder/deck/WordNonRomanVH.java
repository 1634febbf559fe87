/*
 * Shows a word card in the deck that has no alternate-character line, so only the content title
 * gets the card's text and gravity.
 */
package mtc.android.drill.view.adapter.viewholder.deck;

import android.view.View;

import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.view.adapter.DeckAdapter;

public class WordNonRomanVH extends DeckCardVH {

    public WordNonRomanVH(View itemView, DeckAdapter adapter, AudioPlayer audioPlayer, DeckAdapter.OnDoubleTapListener doubleTapListener) {
        super(itemView, adapter, audioPlayer, doubleTapListener);
    }

    @Override
    protected void updateTextPosition() {
        int gravityPosition = getCard().getTextPosition();
        contentTitle.setGravity(gravityPosition);
    }

    @Override
    public void updateContent() {
        setTextContent();
    }

    private void setTextContent() {
        // Rebinding replaces the text each time, so a recycled holder does not keep the previous
        // card's content.
        contentTitle.setText(getCard().getContent());
    }
}
