/*
 * Shared card view holder that binds the content, romanization, audio and card views on
 * construction. On each update it stores the CardAdapterModel and sets the romanization text, its
 * visibility and the audio button's visibility. The subclass render then draws the face-specific
 * content. A click on the audio button goes back through the model to the adapter's sound
 * playback.
 */
package mtc.android.drill.view.adapter.viewholder.study;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mtc.android.drill.R;

public abstract class CardViewHolder extends BasicViewHolder {
    @BindView(R.id.content) TextView contentText;
    @BindView(R.id.romanize) TextView romanizeText;
    @BindView(R.id.audio) ImageView audioBtn;
    @BindView(R.id.card_view) public CardView cardView;
    protected CardAdapterModel adapterModel;

    @OnClick(R.id.audio)
    void playAudioSound() {
        adapterModel.playSound();
    }

    CardViewHolder(View itemView) {
        super(itemView);
        // Binding runs inside this constructor, before subclass constructor bodies, so subclass
        // fields injected by binding are already set when those bodies run.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void update(CardAdapterModel adapterModel) {
        // Stored first because the visibility helpers and render all read adapterModel.
        this.adapterModel = adapterModel;
        renderRomanizeText(adapterModel.getAlternateChar());
        setRomanTextVisibility(adapterModel.isRomanizationEnabled());
        setAudioBtnVisibility(adapterModel.shouldDisplayAudio());
        render();
    }

    private void renderRomanizeText(String alternateChar) {
        romanizeText.setText(alternateChar);
    }

    private void setAudioBtnVisibility(boolean audioAvailable) {
        if (audioAvailable) {
            audioBtn.setVisibility(View.VISIBLE);
        } else {
            audioBtn.setVisibility(View.GONE);
        }
    }

    private void setRomanTextVisibility(boolean romanizationEnabled) {
        // Romanization shows only on the translation face (face 1), and only when the adapter
        // enables it.
        if (romanizationEnabled && adapterModel.getCardCurrentFlipFace() > 0) {
            romanizeText.setVisibility(View.VISIBLE);
        } else {
            romanizeText.setVisibility(View.GONE);
        }
    }

    public void setAudioPlayerIndicator(boolean isPlaying) {
        if (isPlaying) {
            audioBtn.setColorFilter(Color.rgb(136, 52, 171));
        } else {
            audioBtn.clearColorFilter();
        }
    }

    public abstract void render();
}
