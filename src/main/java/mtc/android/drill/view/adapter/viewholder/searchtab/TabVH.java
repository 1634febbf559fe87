/*
 * Holds one search-result row: it binds the content, translation and audio views, renders them
 * from the TabModel the adapter holds at its position, and toggles playback when the audio button
 * is tapped. Player callbacks write the playback state to the model, and renderContent reads it
 * back, so a rebound holder shows the right tint. The audio button is tinted while playing and
 * cleared when done.
 */
package mtc.android.drill.view.adapter.viewholder.searchtab;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.view.adapter.TabAdapter;

public class TabVH extends RecyclerView.ViewHolder {

    private static final int AUDIO_COMPLETE = 0;
    private static final int AUDIO_PLAYING = Color.rgb(136, 52, 171);

    protected final TabAdapter adapter;
    protected final Context context;
    private final AudioPlayer audioPlayer;

    @BindView(R.id.content)
    TextView contentTitle;
    @BindView(R.id.translation)
    TextView translationTitle;
    @BindView(R.id.audio)
    ImageView audioBtn;

    public TabVH(View itemView, TabAdapter adapter, AudioPlayer audioPlayer) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
        this.audioPlayer = audioPlayer;
        this.context = itemView.getContext();
    }

    @OnClick(R.id.audio)
    void playSound(final ImageView audioView) {
        determineAudioState(audioView);
    }

    private void determineAudioState(final ImageView audioView) {
        final TabModel model = getModel();
        // stop is called in both branches: a tap on a playing row only stops it, while a tap on an
        // idle row stops the player first and then starts this row's clip.
        if (getModel().isAudioPlaying()) {
            audioPlayer.stop();
        } else {
            audioPlayer.stop();
            playAudio(audioView, model);
        }
    }

    private void playAudio(final ImageView audioView, final TabModel model) {
        // The position is captured now because the holder may be recycled before playback
        // finishes.
        final int position = getAdapterPosition();
        audioPlayer.play(model.getAudioPath(), true, new AudioPlayer.AudioPlayerListener() {
            @Override
            public void OnCompletion() {
                // Looks up whichever holder now shows that position, since the tapped view may
                // meanwhile be showing another row; if none is found, the original view is cleared
                // instead.
                TabVH vh = (TabVH) adapter.getRecyclerView().findViewHolderForAdapterPosition(position);
                if (vh != null && vh.audioBtn != null) {
                    setAudioFilter(vh.audioBtn, AUDIO_COMPLETE);
                } else {
                    setAudioFilter(audioView, AUDIO_COMPLETE);
                }
                model.setAudioPlaying(false);
            }

            @Override
            public void OnStarted() {
                setAudioFilter(audioView, AUDIO_PLAYING);
                model.setAudioPlaying(true);
            }
        });
    }

    private TabModel getModel() {
        return adapter.getModel(getAdapterPosition());
    }

    public void renderContent() {
        final TabModel model = getModel();
        setContentText(model);
        updateAudioButtonVisibility(model.hasAvailableAudio());
        setAudioFilterColor(model.isAudioPlaying());
    }

    private void setContentText(TabModel model) {
        contentTitle.setText(model.getContent());
        translationTitle.setText(model.getTranslation());
    }

    private void setAudioFilterColor(boolean isAudioPlaying) {
        if (isAudioPlaying) {
            setAudioFilter(audioBtn, AUDIO_PLAYING);
        } else {
            setAudioFilter(audioBtn, AUDIO_COMPLETE);
        }
    }

    private void setAudioFilter(ImageView audioView, int color) {
        // The color argument only selects the branch: any value other than AUDIO_COMPLETE applies
        // AUDIO_PLAYING.
        if (color == AUDIO_COMPLETE) {
            audioView.clearColorFilter();
        } else {
            audioView.setColorFilter(AUDIO_PLAYING);
        }
    }

    private void updateAudioButtonVisibility(boolean hasAudio) {
        // INVISIBLE keeps the button's space, so rows without audio keep the same text layout.
        int visibility = hasAudio ? View.VISIBLE : View.INVISIBLE;
        audioBtn.setVisibility(visibility);
    }
}
