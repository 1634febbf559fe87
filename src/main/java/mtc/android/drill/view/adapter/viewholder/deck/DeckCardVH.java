/*
 * Base holder for a deck card that flips between word and translation on a single tap, reports
 * double taps to a listener and plays the card's audio. Every touch on the item goes to a gesture
 * detector that tells single from double taps; a single tap stops audio and starts the flip
 * animation, whose end callbacks set the card's flipped flag and redraw. State lives in the
 * DeckCard the adapter returns for the current position, and update redraws every part from it,
 * leaving text position and content to subclasses. Playback tints the audio button and asks the
 * adapter to refresh the item when it ends.
 */
package mtc.android.drill.view.adapter.viewholder.deck;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.view.adapter.DeckAdapter;
import mtc.android.drill.view.animation.FlipAnimator;

public abstract class DeckCardVH extends RecyclerView.ViewHolder implements View.OnTouchListener,
		GestureDetector.OnDoubleTapListener {
	/**
	 * Tint used while audio plays; AUDIO_COMPLETE is a marker telling setAudioFilter to clear the
	 * tint.
	 */
	private static final int AUDIO_PLAYING = Color.rgb(136, 52, 171);
	private static final int AUDIO_COMPLETE = 0;
	@BindView(R.id.content) TextView contentTitle;
	@BindView(R.id.audio) ImageView audioBtn;
	@BindView(R.id.card_view) CardView cardView;
	@BindColor(R.color.cardBackground) int cardFlipBackground;
	private FlipAnimator.AnimationEndListener animListener = new FlipAnimator.AnimationEndListener() {

		@Override public void OnBackAnimationEnd() {
			DeckCard card = getCard();

			// getCard can be null if the holder lost its position before the animation ended.
			if (card != null) {
				card.setFlipped(true);
				update();

				// Autoplay starts only on reaching the back face, where the audio button shows.
				if (adapter.shouldAudioAutoplay()) {
					playAudio(getAdapterPosition(), audioBtn, card.getAudioPath());
				}
			}
		}

		@Override public void OnFrontAnimationEnd() {
			DeckCard card = getCard();

			if (card != null) {
				card.setFlipped(false);
				update();
			}
		}
	};
	private final AudioPlayer audioPlayer;
	private FlipAnimator flipAnimator;
	private GestureDetectorCompat gestureDetector;
	private final DeckAdapter.OnDoubleTapListener doubleTapListener;
	protected final DeckAdapter adapter;
	protected final Context context;

	DeckCardVH(View itemView, DeckAdapter adapter, AudioPlayer audioPlayer,
			DeckAdapter.OnDoubleTapListener doubleTapListener) {
		super(itemView);
		// Views are bound before the flip animator and gesture detector are built on itemView.
		ButterKnife.bind(this, itemView);
		this.adapter = adapter;
		this.audioPlayer = audioPlayer;
		this.doubleTapListener = doubleTapListener;
		context = itemView.getContext();
		// animListener is a field initializer, so it already exists when the animator is created
		// here.
		flipAnimator = createFlipAnimator();
		gestureDetector = createGestureDetector();
		itemView.setOnTouchListener(this);
	}

	private GestureDetectorCompat createGestureDetector() {
		GestureDetectorCompat gd = new GestureDetectorCompat(context,
				new GestureDetector.SimpleOnGestureListener());
		// SimpleOnGestureListener leaves other gestures as no-ops; this holder handles only tap
		// callbacks.
		gd.setOnDoubleTapListener(this);

		return gd;
	}

	private FlipAnimator createFlipAnimator() {
		FlipAnimator animator = new FlipAnimator(itemView);
		animator.setAnimEndListener(animListener);
		return animator;
	}

	@Override public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// Returning true claims the whole touch sequence, which the detector needs to see the
		// second tap of a double tap.
		return true;
	}

	/**
	 * Fires only once the detector has ruled out a double tap, so a double tap never flips the
	 * card.
	 */
	@Override public boolean onSingleTapConfirmed(MotionEvent e) {
		audioPlayer.stop();
		flipAnimator.start();
		return true;
	}

	@Override public boolean onDoubleTap(MotionEvent e) {
		doubleTapListener.onDoubleTap(getAdapterPosition());
		return true;
	}

	@Override public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@OnClick(R.id.audio) void playSound(final ImageView audioView) {
		// A holder without an adapter position, during removal or rebinding, has no card.
		if (getCard() != null) {
			determineAudioState(audioView, getCard().getAudioPath());
		}
	}

	private void determineAudioState(ImageView audioView, String audioPath) {
		// A tap while playing only stops; otherwise any other playback is stopped before this
		// card's starts.
		if (getCard().isAudioPlaying()) {
			audioPlayer.stop();
		} else {
			audioPlayer.stop();
			playAudio(getAdapterPosition(), audioView, audioPath);
		}
	}

	private void playAudio(final int position, final ImageView audioView, String audioPath) {
		// The card and position are captured when playback starts, so the callbacks act on that
		// card even if the holder is rebound by then.
		final DeckCard card = getCard();
		audioPlayer.play(audioPath, true, new AudioPlayer.AudioPlayerListener() {
			@Override public void OnCompletion() {
				card.setAudioPlaying(false);
				// Refreshes through the adapter, not this holder, since the holder may show
				// another card by the time audio ends.
				adapter.notifyItemUpdate(position);
			}

			@Override public void OnStarted() {
				setAudioFilter(audioView, AUDIO_PLAYING);
				card.setAudioPlaying(true);
			}
		});
	}

	DeckCard getCard() {
		return adapter.getDeckCard(getAdapterPosition());
	}

	/**
	 * Each step reads getCard afresh and needs a card at the current position.
	 */
	public void update() {
		updateTextPosition();
		updateContent();
		updateAudioButtonVisibility();
		updateCardFace();
		setAudioFilterColor();
		updateBackgroundColor();
	}

	private void updateBackgroundColor() {
		if (getCard().isFlipped()) {
			cardView.setCardBackgroundColor(cardFlipBackground);
		} else {
			cardView.setCardBackgroundColor(Color.WHITE);
		}
	}

	private void setAudioFilterColor() {
		DeckCard card = getCard();

		if (card.isAudioPlaying()) {
			setAudioFilter(audioBtn, AUDIO_PLAYING);
		} else {
			setAudioFilter(audioBtn, AUDIO_COMPLETE);
		}
	}

	private void updateCardFace() {
		DeckCard card = getCard();
		int flipFace = card.isFlipped() ? 1 : 0;
		flipAnimator.setCurrentFlipFace(flipFace);
	}

	private void setAudioFilter(ImageView audioView, int color) {
		if (color == AUDIO_COMPLETE) {
			audioView.clearColorFilter();
		} else {
			audioView.setColorFilter(AUDIO_PLAYING);
		}
	}

	private void updateAudioButtonVisibility() {
		DeckCard deckCard = getCard();
		// The audio button shows only on the back face and only when the card has audio; INVISIBLE
		// keeps the layout steady.
		boolean showAudioBtn = deckCard.isFlipped() && deckCard.isAudioPresent();
		int audioVisibility = showAudioBtn ? View.VISIBLE : View.INVISIBLE;

		audioBtn.setVisibility(audioVisibility);
	}

	@Override public String toString() {
		return contentTitle.getText().toString();
	}

	protected abstract void updateTextPosition();

	protected abstract void updateContent();
}
