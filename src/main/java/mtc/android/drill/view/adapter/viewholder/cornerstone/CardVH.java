/*
 * Base view holder for a card row, reading all row state from the adapter's CornerstoneCard at the
 * holder's current position. Tapping the translation text flips between translation and alternate
 * characters when the model has romanization, then calls update. Tapping the audio button stops
 * the player and decides whether to start this card's audio. update redraws the texts through the
 * subclass's updateContent and shows or hides the audio button. Player callbacks record playing
 * state on the CornerstoneCard rather than on the holder.
 */
package mtc.android.drill.view.adapter.viewholder.cornerstone;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.view.adapter.CornerstoneAdapter;

public abstract class CardVH extends RecyclerView.ViewHolder {

    /**
     * Tint applied while audio plays. AUDIO_COMPLETE works as a marker that setAudioFilter turns
     * into clearing the filter, and Color.rgb never produces it because it sets full alpha.
     */
    private static final int AUDIO_PLAYING = Color.rgb(136, 52, 171);
    private static final int AUDIO_COMPLETE = 0;

    protected final Context context;

    @BindView(R.id.content)
    TextView contentTitle;
    @BindView(R.id.translation)
    TextView translationTitle;
    @BindView(R.id.audio)
    ImageView audioBtn;

    protected final CornerstoneAdapter adapter;
    private final AudioPlayer audioPlayer;

    public CardVH(View itemView, CornerstoneAdapter adapter, AudioPlayer audioPlayer) {
        super(itemView);
        this.adapter = adapter;
        this.audioPlayer = audioPlayer;
        context = itemView.getContext();
    }

    @OnClick(R.id.translation)
    void onToggleRomanization() {
        if (getCardStateItem().getModel().hasRomanization()) {
            toggleRomanization();
        }
    }

    @OnClick(R.id.audio)
    void playSound(final ImageView audioView) {
        final CardModel model = getCardStateItem().getModel();
        determineAudioState(audioView, model);
    }

    /**
     * When the card is marked playing, the tap stops playback and restarts it only if the player
     * reports a file other than this card's, so a second tap on the same card acts as stop.
     * Otherwise any other audio is stopped first and this card's audio starts.
     */
    protected void determineAudioState(ImageView audioView, CardModel model) {
        if (getCardStateItem().isAudioPlaying()) {
            audioPlayer.stop();
            playAudioForSubphraseItems(audioView, model);
        } else {
            audioPlayer.stop();
            playAudio(audioView, model);
        }
    }

    private void playAudioForSubphraseItems(ImageView audioView, CardModel model) {
        String currentPlayingAudioPath = audioPlayer.getCurrentPlayingAudioFilename();
        if (!currentPlayingAudioPath.equals(model.audioLocalPath())) {
            playAudio(audioView, model);
        }
    }

    private void playAudio(final ImageView audioView, CardModel cardModel) {
        String audioPath = cardModel.audioLocalPath();
        // The card state is captured when the listener is created. The callbacks therefore update
        // that card even if this holder is rebound to another row before playback ends.
        audioPlayer.play(audioPath, true, new AudioPlayer.AudioPlayerListener() {
            final CornerstoneCard card = getCardStateItem();
            @Override
            public void OnCompletion() {
                setAudioFilter(audioView, CardVH.AUDIO_COMPLETE);
                card.setAudioPlaying(false);
            }

            @Override
            public void OnStarted() {
                setAudioFilter(audioView, CardVH.AUDIO_PLAYING);
                card.setAudioPlaying(true);
            }
        });
    }

    /**
     * Looks up state by the holder's current adapter position, not the position it had when it was
     * bound, so the state follows the row after moves.
     */
    public CornerstoneCard getCardStateItem() {
        return adapter.getCardState(getAdapterPosition());
    }

    public void toggleRomanization() {
        getCardStateItem().toggleRomanization();
        update();
    }

    public void update() {
        updateContent();
        updateAudioButtonVisibility();
    }

    public abstract void updateContent();

    private void setAudioFilter(ImageView audioView, int color) {
        if (color == AUDIO_COMPLETE) {
            audioView.clearColorFilter();
        } else {
            audioView.setColorFilter(color);
        }
    }

    private void updateAudioButtonVisibility() {
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift.
        final int visibility = getCardStateItem().hasAvailableAudio() ?
                View.VISIBLE : View.INVISIBLE;
        audioBtn.setVisibility(visibility);
    }
}
