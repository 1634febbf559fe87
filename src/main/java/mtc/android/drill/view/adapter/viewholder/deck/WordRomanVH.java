/*
 * Shows a word card in the deck with an alternate-character line under the content, both aligned
 * to the card's text position. That line is shown only once the card is flipped.
 */
package mtc.android.drill.view.adapter.viewholder.deck;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.view.adapter.DeckAdapter;

public class WordRomanVH extends DeckCardVH {

    @BindView(R.id.alternateChar)
    TextView alternateChar;

    public WordRomanVH(View itemView, DeckAdapter adapter, AudioPlayer audioPlayer, DeckAdapter.OnDoubleTapListener doubleTapListener) {
        super(itemView, adapter, audioPlayer, doubleTapListener);
    }

    @Override
    protected void updateTextPosition() {
        int gravityPosition = getCard().getTextPosition();
        contentTitle.setGravity(gravityPosition);
        alternateChar.setGravity(gravityPosition);
    }

    @Override
    public void updateContent() {
        // Visibility is set before the text here; the order has no effect because both steps only
        // read the card.
        setAlternateCharVisibility();
        setTextContent();
    }

    private void setTextContent() {
        contentTitle.setText(getCard().getContent());
        alternateChar.setText(getCard().getAlternateChar());
    }

    private void setAlternateCharVisibility() {
        if (getCard().isFlipped()) {
            alternateChar.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the line from the layout, so an unflipped card shows only its content.
            alternateChar.setVisibility(View.GONE);
        }
    }
}
