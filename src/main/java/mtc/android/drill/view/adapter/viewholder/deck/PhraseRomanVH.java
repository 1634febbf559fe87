/*
 * Shows a phrase card in the deck with its content and an alternate-character line. Both views are
 * aligned to the card's text position, and the alternate line is shown only while the card is
 * flipped.
 */
package mtc.android.drill.view.adapter.viewholder.deck;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.view.adapter.DeckAdapter;

public class PhraseRomanVH extends DeckCardVH {

    @BindView(R.id.alternateChar)
    AppCompatTextView alternateChar;

    public PhraseRomanVH(View itemView, DeckAdapter adapter, AudioPlayer audioPlayer, DeckAdapter.OnDoubleTapListener doubleTapListener) {
        super(itemView, adapter, audioPlayer, doubleTapListener);
    }

    @Override
    protected void updateTextPosition() {
        // Both views take the same gravity so the alternate line stays aligned with the content.
        int gravityPosition = getCard().getTextPosition();
        contentTitle.setGravity(gravityPosition);
        alternateChar.setGravity(gravityPosition);
    }

    @Override
    public void updateContent() {
        setContentText();
        setAlternateCharVisibility();
    }

    private void setContentText() {
        contentTitle.setText(getCard().getContent());
        alternateChar.setText(getCard().getAlternateChar());
    }

    private void setAlternateCharVisibility() {
        if (getCard().isFlipped()) {
            alternateChar.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the hidden line takes no space in the layout.
            alternateChar.setVisibility(View.GONE);
        }
    }
}
