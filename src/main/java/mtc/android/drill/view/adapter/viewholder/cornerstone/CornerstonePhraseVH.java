/*
 * Card holder for phrase rows: it binds its views on construction and, on each update, shows the
 * card's word as the content title and the chosen translation or alternate characters as the
 * translation title.
 */
package mtc.android.drill.view.adapter.viewholder.cornerstone;

import android.view.View;

import butterknife.ButterKnife;

import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.view.adapter.CornerstoneAdapter;

public class CornerstonePhraseVH extends CardVH {

    public CornerstonePhraseVH(View itemView, CornerstoneAdapter adapter, AudioPlayer audioPlayer) {
        super(itemView, adapter, audioPlayer);
        // Fills contentTitle, translationTitle and audioBtn and attaches the click handlers before
        // any update reads them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateContent() {
        setContentText();
    }

    private void setContentText() {
        final CornerstoneCard cardState = getCardStateItem();
        contentTitle.setText(cardState.getForeignText());
        translationTitle.setText(cardState.getNativeText());
    }
}
