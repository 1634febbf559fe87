/*
 * Pages through a list of CardModel flashcards in a ViewPager, one inflated card per page wrapped
 * in a CardViewHolder. The holder shows the native word, the target translation, optional
 * romanized text and an audio icon according to the DISPLAY mode. instantiateItem copies the card
 * and the options from updateOptions into each holder, and getItemPosition returning POSITION_NONE
 * makes each notifyDataSetChanged rebuild all pages with the current values. Tapping the primary
 * card flips it with a FlipAnimator unless the mode is BOTH; the flip end swaps faces and may
 * autoplay audio through the shared AudioPlayer. Holders are cached by position so
 * notifyItemChanged can redraw a page whose audio path contains a given filename.
 */
package mtc.android.drill.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.view.StudyModeView;
import mtc.android.drill.view.animation.FlipAnimator;

import timber.log.Timber;

public class CardPagerAdapter extends PagerAdapter {

    private List<CardModel> cardModels = new ArrayList<>();
    private LayoutInflater inflater;
    private AudioPlayer audioPlayer;
    /**
     * Also read from the resource in the constructor, and passed to each holder's FlipAnimator as
     * its camera distance.
     */
    @BindInt(R.integer.camera_distance) int cameraDistance;
    /**
     * Null until updateOptions is called; a holder with a null mode matches none of the three
     * display checks, so its card keeps the layout's own visibilities.
     */
    private StudyModeView.DISPLAY display;
    private boolean shouldAutoplay = true;
    private boolean displayRomanization;
    /**
     * Static, so it is shared by every CardPagerAdapter instance; it is set by setPrimaryItem,
     * compared in allowFlip, and -1 before any page becomes primary.
     */
    private static int primaryPosition = -1;
    /**
     * Holders keyed by page position; entries for destroyed pages stay until setEntries clears the
     * map or a new page takes the same position.
     */
    private SparseArrayCompat<CardViewHolder> cardViewHolders = new SparseArrayCompat<>();

    /**
     * Set by the caller; playAudio responds only on the holder whose position equals it, while
     * flipping is gated by primaryPosition instead.
     */
    private int currentItemPosition = 0;
    public void setCurrentItem(int item) {
        currentItemPosition = item;
    }

    @Inject
    CardPagerAdapter(Context context, AudioPlayer audioPlayer) {
        this.inflater = LayoutInflater.from(context);
        this.audioPlayer = audioPlayer;
        cameraDistance = context.getResources().getInteger(R.integer.camera_distance);
        Timber.d("cameraDistance " + cameraDistance);
    }

    /**
     * Because getItemPosition reports POSITION_NONE, this notify rebuilds every page, and each new
     * holder copies the new options.
     */
    public void updateOptions(StudyModeView.DISPLAY display, boolean autoplay, boolean displayRomanization) {
        this.display = display;
        this.shouldAutoplay = autoplay;
        this.displayRomanization = displayRomanization;
        notifyDataSetChanged();
    }

    /**
     * Redraws only when a holder is cached at that position and its card's audio path contains the
     * filename. For example, a path ending in a.mp3 with filename a.mp3 matches, and other pages
     * are skipped. The parameter shadows the field of the same name.
     */
    public void notifyItemChanged(String filename, int currentItemPosition) {
        CardViewHolder viewHolder = cardViewHolders.get(currentItemPosition);
        if (viewHolder != null) {
            if(viewHolder.cardModel.audioLocalPath().contains(filename)) {
                viewHolder.updateCardDisplay();
                Timber.d("%s = %s %s", viewHolder.cardModel.audioLocalPath(), filename, viewHolder.cardModel.word());
            }
        }
    }

    public void stopAudioPlay() {
        audioPlayer.stop();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below, and
        // that view is the key object that isViewFromObject matches.
        View cardView = inflater.inflate(R.layout.activity_study_card_layout , container, false);
        CardViewHolder cardViewHolder = new CardViewHolder(cardView, position);
        cardViewHolder.cardModel = getCard(position);
        cardViewHolder.playSoundListener = playAudioSoundListener;
        cardViewHolder.displayOption = display;
        cardViewHolder.shouldAutoplay = shouldAutoplay;
        cardViewHolder.displayRomanization = displayRomanization;
        // The fields are assigned first because updateCardDisplay reads the card model, the
        // display mode and the romanization flag.
        cardViewHolder.updateCardDisplay();

        container.addView(cardView);

        // A page made again for a position (after destroyItem, a shuffle or new options) replaces
        // its old holder, so notifyItemChanged redraws the page on screen.
        cardViewHolders.put(position, cardViewHolder);

        return cardView;
    }

    @Override
    public int getItemPosition (Object object) {
        // Returning POSITION_NONE for every page makes the pager destroy and re-create all pages
        // on notifyDataSetChanged, which is how shuffles, new entries and new options reach pages
        // already shown.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view leaves the container; its holder stays in cardViewHolders.
        container.removeView((View) object);
    }

    private CardModel getCard(int position) {
        return cardModels.get(position);
    }

    @Override
    public int getCount() {
        return cardModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The cache is not cleared here; the pages made again by notifyDataSetChanged replace their
     * holders.
     */
    public void shuffle() {
        Collections.shuffle(cardModels);
        notifyDataSetChanged();
    }

    public void setEntries(List<CardModel> entries) {
        Timber.d("");
        cardModels.clear();
        cardModels.addAll(entries);
        // Clearing the cache here keeps notifyItemChanged from reaching holders of the previous
        // card list.
        cardViewHolders.clear();
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Records the page the pager treats as current, which allowFlip compares against.
        super.setPrimaryItem(container, position, object);
        primaryPosition = position;
    }

    interface OnPlayAudioSoundListener {
        void onPlaySound(CardViewHolder viewHolder);
    }

    /**
     * One listener shared by all holders; it plays the card's local audio file through the single
     * AudioPlayer and clears the icon tint that playAudio set once playback completes.
     */
    private OnPlayAudioSoundListener playAudioSoundListener = new OnPlayAudioSoundListener() {
        @Override
        public void onPlaySound(final CardViewHolder viewHolder) {
            String audioPath = viewHolder.cardModel.audioLocalPath();
            audioPlayer.play(audioPath, false, new AudioPlayer.AudioPlayerListener() {
                @Override
                public void OnCompletion() {
                   viewHolder.clearAudioIconIndicator();
                    Timber.tag("Study").d("complete");
                }

                @Override
                public void OnStarted() {
                    viewHolder.setAudioIconIndicator();
                    Timber.tag("Study").d("start");
                }
            });
        }
    };

    /**
     * Wraps one card page; a new holder is made each time instantiateItem builds a page.
     */
    class CardViewHolder implements View.OnClickListener {
        @BindView(R.id.target_text) TextView targetContentText;
        @BindView(R.id.native_text) TextView nativeContentText;
        @BindView(R.id.audio) ImageView audioIcon;
        @BindView(R.id.roman_text) TextView romanizedText;
        @BindView(R.id.translation_container) LinearLayout translationGroup;

        StudyModeView.DISPLAY displayOption;
        CardModel cardModel;
        private FlipAnimator flipAnimator;
        OnPlayAudioSoundListener playSoundListener;
        boolean shouldAutoplay;
        boolean displayRomanization;
        int position;

        /**
         * Binding comes first so the view fields exist before anything else runs. The audio icon
         * starts invisible until a target face shows it.
         */
        CardViewHolder(View itemView, int position) {
            ButterKnife.bind(this, itemView);

            this.position = position;
            flipAnimator = createFlipAnimator(itemView);
            itemView.setOnClickListener(this);
            hideAudioIcon();
        }

        @OnClick(R.id.audio) void playAudio() {
            // Taps on any page other than currentItemPosition are ignored.
            if(position == currentItemPosition) {
                Timber.tag("Study").i("CardPagerAdapter playAudio");
                Log.d("cardpageadapter", "playAudio: ");
                playSoundListener.onPlaySound(this);
                // Tints the icon as a playing indicator; clearAudioIconIndicator removes the tint
                // when the player reports completion.
                audioIcon.setColorFilter(Color.rgb(136, 52, 171));
            }
        }

        private FlipAnimator createFlipAnimator(View itemView) {
            FlipAnimator animation = new FlipAnimator(itemView);
            animation.setCameraDistance(cameraDistance);
            animation.setAnimEndListener(animListener);
            return animation;
        }

        @Override
        public void onClick(View v) {
            if(allowFlip()) {
                flipAnimator.start();
            }
        }

        /**
         * A flip needs a mode other than BOTH, which already shows both faces, and this page must
         * be the primary one. For example, with mode NATIVE and primaryPosition 3, position 3
         * flips and position 2 does not.
         */
        private boolean allowFlip() {
            boolean flipOption = !shouldDisplayForeignAndNative();
            boolean isCurrentCardDisplay = primaryPosition == position;
            return flipOption && isCurrentCardDisplay;
        }

        /**
         * Each end callback swaps the visible face and records which face the animator now shows:
         * 1 after the back animation, 0 after the front one.
         */
        private FlipAnimator.AnimationEndListener animListener = new FlipAnimator.AnimationEndListener() {
            @Override
            public void OnBackAnimationEnd() {
                updateCardOnFlip();
                flipAnimator.setCurrentFlipFace(1);
            }

            @Override
            public void OnFrontAnimationEnd() {
                updateCardOnFlip();
                flipAnimator.setCurrentFlipFace(0);
            }
        };

        /**
         * The face is judged by the native text's visibility; when a card flips from native to
         * target with autoplay on, its audio plays as the target face appears.
         */
        private void updateCardOnFlip() {
            if(displayedInNativeContent() && shouldAutoplay) {
                playSoundListener.onPlaySound(this);
            }

            if(displayedInNativeContent()) {
                displayTargetContent();
            } else {
                displayNativeContent();
            }
        }

        private void displayRomanizationOption() {
            // Shown only when the option is on and the card has romanized text; otherwise it is
            // GONE and takes no space.
            if(displayRomanization && cardModel.hasRomanization()) {
                romanizedText.setVisibility(View.VISIBLE);
            } else {
                romanizedText.setVisibility(View.GONE);
            }
        }

        private void displayNativeContent() {
            displayRomanizationOption();
            nativeContentText.setVisibility(View.VISIBLE);
            targetContentText.setVisibility(View.GONE);
            translationGroup.setVisibility(View.GONE);
            hideAudioIcon();
        }

        private void displayTargetContent() {
            displayRomanizationOption();
            nativeContentText.setVisibility(View.GONE);
            targetContentText.setVisibility(View.VISIBLE);
            translationGroup.setVisibility(View.VISIBLE);
            showAudioIcon();
        }

        private void displayTargetAndNative() {
            displayRomanizationOption();
            nativeContentText.setVisibility(View.VISIBLE);
            targetContentText.setVisibility(View.VISIBLE);
            translationGroup.setVisibility(View.VISIBLE);
            showAudioIcon();
        }

        /**
         * The visible face is read from the views rather than stored, so any code that changes
         * nativeContentText visibility changes what the next flip does.
         */
        private boolean displayedInNativeContent() {
            return nativeContentText.getVisibility() == View.VISIBLE;
        }

        /**
         * Text is always reset first. The face layout then follows displayOption, whose three
         * checks exclude each other, so a re-render puts a flipped card back on its mode's
         * starting face.
         */
        void updateCardDisplay() {
            Timber.d("");
            setTextContent();

            if(shouldDisplayNativeContent()) {
                displayNativeContent();
            }

            if(shouldDisplayTargetContent()) {
                displayTargetContent();
            }

            if(shouldDisplayForeignAndNative()) {
                displayTargetAndNative();
            }
        }

        private void setTextContent() {
            nativeContentText.setText(cardModel.word());
            targetContentText.setText(cardModel.translation());
            romanizedText.setText(cardModel.alternateCharacters());
        }

        private boolean shouldDisplayNativeContent() {
            return displayOption == StudyModeView.DISPLAY.NATIVE;
        }

        private boolean shouldDisplayTargetContent() {
            return displayOption == StudyModeView.DISPLAY.TARGET;
        }

        private boolean shouldDisplayForeignAndNative() {
            return displayOption == StudyModeView.DISPLAY.BOTH;
        }

        private void setAudioIconIndicator() {
        }

        private void showAudioIcon() {
            // Cards without audio never show the icon; this method does not hide it, so it keeps
            // whatever visibility it had.
            if(cardModel.audioExist()) {
                audioIcon.setVisibility(View.VISIBLE);
            }
        }

        private void hideAudioIcon() {
            // INVISIBLE keeps the icon's layout space, so the card text does not shift when the
            // icon appears.
            audioIcon.setVisibility(View.INVISIBLE);
        }

        void clearAudioIconIndicator() {
            audioIcon.clearColorFilter();
        }
    }
}
