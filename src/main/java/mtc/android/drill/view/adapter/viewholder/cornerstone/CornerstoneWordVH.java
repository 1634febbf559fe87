/*
 * Shows a single-word cornerstone card: each update writes the card state's foreign text into the
 * title and its native text into the translation line, with no drawer.
 */
package mtc.android.drill.view.adapter.viewholder.cornerstone;

import android.view.View;

import butterknife.ButterKnife;

import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.view.adapter.CornerstoneAdapter;

public class CornerstoneWordVH extends CardVH {
	public CornerstoneWordVH(View itemView, CornerstoneAdapter adapter, AudioPlayer audioPlayer) {
		super(itemView, adapter, audioPlayer);
		ButterKnife.bind(this, itemView);
	}

	@Override public void updateContent() {
		setContentText();
	}

	private void setContentText() {
		CornerstoneCard cardState = getCardStateItem();
		contentTitle.setText(cardState.getForeignText());
		translationTitle.setText(cardState.getNativeText());
	}
}
