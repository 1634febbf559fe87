/*
 * Single-sided flashcard that shows one face at a time and flips on tap. A tap starts the
 * FlipAnimator only for the item the adapter reports as current. When the animation ends, the
 * listener callbacks set the model's face and the background colour, then run update again. This
 * makes the text, romanization and audio button follow the new face.
 */
package mtc.android.drill.view.adapter.viewholder.study;

import android.graphics.Color;
import android.view.View;

import butterknife.BindInt;

import mtc.android.drill.R;
import mtc.android.drill.view.adapter.StudyAdapter;
import mtc.android.drill.view.animation.FlipAnimator;

public class SingleWordVH extends CardViewHolder implements FlipAnimator.AnimationEndListener {
    @BindInt(R.integer.camera_distance) int cameraDistance;
    private FlipAnimator flipAnimator;
    private final StudyAdapter adapter;

    public SingleWordVH(View itemView, StudyAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        // cameraDistance is already set here because super(itemView) ran the binding that reads it
        // from resources.
        this.flipAnimator = createFlipAnimator(itemView);
        addClickListener();

    }

    private void addClickListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cards other than the current one ignore taps, so only the card in view can flip.
                if (isCurrentlyViewed()) {
                    flipAnimator.start();
                }
            }
        });
    }

    private boolean isCurrentlyViewed() {
        return adapter.getCurrentItemPosition() == getAdapterPosition();
    }

    private FlipAnimator createFlipAnimator(final View itemView) {
        FlipAnimator flipAnimator = new FlipAnimator(itemView);
        flipAnimator.setCameraDistance(cameraDistance);
        flipAnimator.setAnimEndListener(this);
        return flipAnimator;
    }

    public void render() {
        contentText.setText(adapterModel.getContentText());
        // Keeps the animator's face in line with the model, so the next flip starts from the face
        // the model holds.
        flipAnimator.setCurrentFlipFace(adapterModel.getCardCurrentFlipFace());
        if (adapterModel.getCardCurrentFlipFace() > 0) {
            cardView.setCardBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            cardView.setCardBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void OnBackAnimationEnd() {
        // Setting face 1 may autoplay the card's audio through the adapter.
        adapterModel.setCardState(1);
        cardView.setCardBackgroundColor(Color.parseColor("#f5f5f5"));
        update(adapterModel);
    }

    @Override
    public void OnFrontAnimationEnd() {
        adapterModel.setCardState(0);
        cardView.setCardBackgroundColor(Color.WHITE);
        update(adapterModel);
    }
}
