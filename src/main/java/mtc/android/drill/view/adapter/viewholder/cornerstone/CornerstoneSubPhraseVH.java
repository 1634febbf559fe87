/*
 * Shows a cornerstone phrase card with an expandable drawer listing its sub-phrases, each row with
 * its own text, romanization toggle and audio button. updateContent rebuilds the drawer rows from
 * the card state, then sets the title text, whether the arrow shows and whether the drawer is
 * open. The open flag lives in the card state, so toggling flips the flag and calls update.
 * Opening a drawer first closes every other open one through the adapter's state map. When the
 * card has an associated sub-phrase, that part of the title becomes a link that toggles the
 * drawer.
 */
package mtc.android.drill.view.adapter.viewholder.cornerstone;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Map;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.utils.ClickSpan;
import mtc.android.drill.utils.TextViewUtils;
import mtc.android.drill.view.adapter.CornerstoneAdapter;

public class CornerstoneSubPhraseVH extends CardVH {
	/**
	 * Arrow drawables for the drawer button: down while closed, up while open.
	 */
	static final int DRAWER_CLOSE = R.drawable.ic_arrow_down;
	static final int DRAWER_OPEN = R.drawable.ic_arrow_up;
	@BindView(R.id.subphrase_container) LinearLayout subphraseContainer;
	@BindView(R.id.arrow_button) ImageButton drawerButton;
	@BindView(R.id.drawer_arrow_contaier) FrameLayout drawerArrowContainer;
	LayoutInflater inflater;

	public CornerstoneSubPhraseVH(View view, CornerstoneAdapter adapter, AudioPlayer audioPlayer) {
		super(view, adapter, audioPlayer);
		ButterKnife.bind(this, view);
		// Built once per holder and reused for every row inflated on each update.
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Rows are rebuilt before the drawer state is applied, so a recycled holder never shows rows
	 * left from the card it showed before.
	 */
	@Override public void updateContent() {
		CornerstoneCard cardState = getCardStateItem();
		recreateDrawerSubphraseContent(cardState.getSubphraseCardStates());
		setContentText(cardState);
		setDrawerVisibility(cardState.shouldDisableDrawer());
		setDrawerState(cardState.isDrawerOpened());
	}

	@OnClick({R.id.arrow_button, R.id.drawer_arrow_contaier})
	void onToggleDrawer() {
		CornerstoneCard cardState = getCardStateItem();
		boolean isDrawerOpen = cardState.isDrawerOpened();

		// Only when opening is a sweep needed; when closing, this card is the open one and is
		// handled below.
		if (!isDrawerOpen) {
			closeOpenedDrawer();
		}

		// The flag is flipped in the shared card state and update redraws from it, so the view
		// follows the model.
		cardState.setDrawerOpened(!isDrawerOpen);
		update();
	}

	/**
	 * Walks every card state in the adapter's map and clears each open flag. A card whose holder
	 * is on screen is closed in place without a rebind; when findViewHolderForAdapterPosition
	 * returns null, the item is marked changed instead so it draws closed when next bound.
	 */
	private void closeOpenedDrawer() {
		Map<Integer, CornerstoneCard> cardStateMap = adapter.getCardStateMap();
		for (Map.Entry<Integer, CornerstoneCard> entry : cardStateMap.entrySet()) {
			CornerstoneCard cardState = entry.getValue();
			if (cardState.isDrawerOpened()) {
				cardState.setDrawerOpened(false);
				CornerstoneSubPhraseVH vh = (CornerstoneSubPhraseVH)
						adapter.getRecyclerView().findViewHolderForAdapterPosition(cardState.getAdapterPosition());
				if (vh != null) {
					vh.drawerButton.setBackgroundResource(DRAWER_CLOSE);
					vh.subphraseContainer.setVisibility(View.GONE);
				} else {
					adapter.notifyItemChanged(cardState.getAdapterPosition());
				}
			}
		}
	}

	private void setDrawerState(boolean isDrawerOpened) {
		if (isDrawerOpened) {
			openDrawer();
		} else {
			closeDrawer();
		}
	}

	/**
	 * A card whose state disables the drawer loses the whole arrow area and so both tap targets;
	 * GONE also frees its space.
	 */
	private void setDrawerVisibility(boolean shouldDisableDrawer) {
		drawerArrowContainer.setVisibility(shouldDisableDrawer ? View.GONE : View.VISIBLE);
	}

	private void openDrawer() {
		drawerButton.setBackgroundResource(DRAWER_OPEN);
		subphraseContainer.setVisibility(View.VISIBLE);
	}

	private void closeDrawer() {
		drawerButton.setBackgroundResource(DRAWER_CLOSE);
		subphraseContainer.setVisibility(View.GONE);
	}

	private void recreateDrawerSubphraseContent(List<CornerstoneCard> subphraseCardStates) {
		// Clearing first is needed because this runs on every update; without it rows would pile
		// up. An empty list leaves the drawer empty.
		subphraseContainer.removeAllViews();
		createSubphrase(subphraseCardStates);
	}

	private void createSubphrase(List<CornerstoneCard> subphraseCardStates) {
		for (CornerstoneCard subphrase : subphraseCardStates) {
			createSubphraseView(subphrase);
		}
	}

	/**
	 * Each row is inflated fresh, filled, given its listeners and then appended, so rows appear in
	 * list order.
	 */
	private void createSubphraseView(CornerstoneCard cardState) {
		View view = inflateViewItem();

		TextView contentText = (TextView) view.findViewById(R.id.content);
		TextView translationText = (TextView) view.findViewById(R.id.translation);
		ImageView audio = (ImageView) view.findViewById(R.id.audio);
		CardModel cardModel = cardState.getModel();

		setSubphraseContentText(cardState, translationText, contentText);
		setSubphraseRomanizationListener(cardState, translationText);
		setSubphraseAudioListener(audio, cardModel);
		setSubphraseAudioVisibility(audio, cardModel);

		subphraseContainer.addView(view);
	}

	private void setSubphraseAudioListener(final ImageView audio, final CardModel cardModel) {
		audio.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				determineAudioState(audio, cardModel);
			}
		});
	}

	private void setSubphraseAudioVisibility(ImageView audio, CardModel cardModel) {
		// INVISIBLE rather than GONE keeps the button's space, so row layout stays the same
		// whether or not audio exists.
		audio.setVisibility(cardModel.audioExist() ? View.VISIBLE : View.INVISIBLE);
	}

	private void setSubphraseRomanizationListener(final CornerstoneCard cardState,
			final TextView translationText) {

		// Rows without romanization get no click listener on their translation.
		if (cardState.hasRomanization()) {
			translationText.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					cardState.toggleRomanization();
					// Only this row's text is reset, with no full update, so the drawer rows are
					// not rebuilt.
					translationText.setText(cardState.getNativeText());
				}
			});
		}
	}

	private void setSubphraseContentText(CornerstoneCard cardState, TextView translationText,
			TextView contentText) {

		contentText.setText(cardState.getForeignText());
		translationText.setText(cardState.getNativeText());
	}

	private View inflateViewItem() {
		// Passing the container with attachToRoot false applies its layout params while leaving
		// the add to addView.
		return inflater.inflate(R.layout.cornerstone_layout_item_alternate_subphrase,
				subphraseContainer, false);
	}

	private void setContentText(CornerstoneCard cardState) {
		// With an associated sub-phrase the title shows the full phrase with the sub-phrase part
		// clickable; otherwise both lines get plain text.
		if (cardState.hasAssociatedSubphrase()) {
			CornerstoneCard subphraseCardState = cardState.getAssociatedCardState();
			markSubphraseFromMainPhrase(cardState, subphraseCardState);
		} else {
			contentTitle.setText(cardState.getForeignText());
			translationTitle.setText(cardState.getNativeText());
		}
	}

	private void markSubphraseFromMainPhrase(CornerstoneCard phrase, CornerstoneCard subphrase) {
		highlightContent(contentTitle, phrase.getForeignText(), subphrase.getForeignText());
		highlightContent(translationTitle, phrase.getNativeText(), subphrase.getNativeText());
	}

	/**
	 * Sets the full phrase text first, then TextViewUtils.clickify turns the sub-phrase text
	 * within it into a link whose tap toggles the drawer.
	 */
	private void highlightContent(TextView tv, String phraseText, String subphraseText) {
		tv.setText(phraseText);
		TextViewUtils.clickify(tv, subphraseText, new ClickSpan.OnClickListener() {
			@Override public void onClick(String clickableText) {
				// Flags a highlight click in translationTitle, whose own click the same tap also
				// fires, so that click is ignored once; the foreign line has no such click.
				getCardStateItem().setHighlightClicked(tv == translationTitle);
				onToggleDrawer();
			}
		});

		// This takes the place of any listener already on translationTitle, so the highlight flag
		// set above is checked on every translation tap.
		if (getCardStateItem().hasRomanization()) {
			translationTitle.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					CornerstoneCard cardState = getCardStateItem();
					// Consumes the flag set by a highlight tap, so a link tap does not also toggle
					// romanization. A recycled holder keeps this listener for a card without
					// romanization, which, as in the base handler, does not toggle.
					if (cardState.isHighlightClicked()) {
						cardState.setHighlightClicked(false);
					} else if (cardState.hasRomanization()) {
						getCardStateItem().toggleRomanization();
						// update redraws the whole card so the title shows the toggled text.
						update();
					}
				}
			});
		}

	}
}
