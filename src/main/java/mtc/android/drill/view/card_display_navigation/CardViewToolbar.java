/*
 * Runs a card-screen toolbar that switches between three view modes (deck, cornerstone, study) and
 * cycles a language display setting, reporting each change to an OnCardViewListener. The
 * constructor binds views and resources, then chooses landscape or portrait spacing. Each mode
 * method resets the button icons, marks the chosen one, rearranges the two LinearLayouts inside
 * the parent RelativeLayout and reapplies margins. currentView and currentDisplay are shared by
 * the click methods and the icon updaters. The layout passed in must be a RelativeLayout holding
 * every bound id.
 */
package mtc.android.drill.view.card_display_navigation;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindBool;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mtc.android.drill.R;
import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.model.ViewPreference;
import mtc.android.drill.utils.AndroidUtils;

import timber.log.Timber;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static mtc.android.drill.model.DisplayPreference.BOTH;
import static mtc.android.drill.model.DisplayPreference.MISSION;
import static mtc.android.drill.model.DisplayPreference.NATIVE;
import static mtc.android.drill.model.ViewPreference.CORNERSTONE;
import static mtc.android.drill.model.ViewPreference.DECK;
import static mtc.android.drill.model.ViewPreference.STUDY;

public class CardViewToolbar {

    @BindView(R.id.view_deck_btn) ImageButton deckBtn;
    @BindView(R.id.view_cornerstone_btn) ImageButton cornerstoneBtn;
    @BindView(R.id.view_study_btn) ImageButton studyBtn;
    @BindView(R.id.view_shuffle_btn) ImageButton shuffleBtn;
    @BindView(R.id.view_language_display_btn) ImageButton displayBtn;
    @BindView(R.id.divider) View divider;
    @BindView(R.id.view_container) LinearLayout viewLayout;
    @BindView(R.id.display_container) LinearLayout displayLayout;
    @BindBool(R.bool.is_tablet) boolean isTablet;
    @BindDimen(R.dimen.card_view_toolbar_landscape_spacing) int viewHorizontalMargin;
    @BindDimen(R.dimen.card_view_toolbar_portrait_spacing) int viewVerticalMargin;
    @BindDimen(R.dimen.card_view_toolbar_display_landscape_spacing) int displayHorizontalMargin;
    @BindDimen(R.dimen.card_view_toolbar_display_portrait_spacing) int displayVerticalMargin;

    /**
     * Starting modes before any preference is applied; nothing is shown for them until a mode
     * method or setDisplayPreference runs.
     */
    private ViewPreference currentView = DECK;
    private DisplayPreference currentDisplay = NATIVE;
    private final RelativeLayout parentLayout;
    private OnCardViewListener onCardViewListener;
    /**
     * Field initializers run before ButterKnife.bind, so these start from the unbound dimension
     * values; updateMarginValue in the constructor assigns the real spacing.
     */
    private int viewMargins = viewVerticalMargin;
    private int displayMargins = displayVerticalMargin;

    /**
     * Binding must happen before updateMarginValue, because that method reads the bound dimension
     * fields; the listener must be non-null before any click or preference call.
     */
    public CardViewToolbar(View layout, OnCardViewListener listener) {
        parentLayout = (RelativeLayout) layout;
        onCardViewListener = listener;
        ButterKnife.bind(this, layout);
        updateMarginValue(layout);
    }

    /**
     * Chooses the landscape pair when the current resources report landscape, and the portrait
     * pair otherwise.
     */
    private void updateMarginValue(View layout) {
        if (AndroidUtils.isOrientationInLandscape(layout.getResources())) {
            viewMargins = viewHorizontalMargin;
            displayMargins = displayHorizontalMargin;
        } else {
            viewMargins = viewVerticalMargin;
            displayMargins = displayVerticalMargin;
        }
    }

    /**
     * Same choice taken from a new Configuration; ORIENTATION_PORTRAIT and ORIENTATION_UNDEFINED
     * both fall to the portrait pair.
     */
    private void updateMarginValue(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewMargins = viewHorizontalMargin;
            displayMargins = displayHorizontalMargin;
        } else {
            viewMargins = viewVerticalMargin;
            displayMargins = displayVerticalMargin;
        }
    }

    /**
     * The matching mode method also sets currentView, updates icons and layout and notifies the
     * listener, so setting a preference produces the same callbacks as a tap; only DECK,
     * CORNERSTONE and STUDY change the layout.
     */
    public void setViewPreference(ViewPreference preference) {
        currentView = preference;
        switch (preference) {
            case DECK:          deck();
                                break;
            case CORNERSTONE:   cornerstone();
                                break;
            case STUDY:         study();
                                break;
        }
        // Margins were already applied inside the mode method; this second pass runs 50 ms later
        // on the Looper of the calling thread, which must have one for new Handler() to work.
        delayUpdateButtonMargins();
    }

    private void delayUpdateButtonMargins() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                updateButtonMargins();
            }
        }, 50);
    }

    /**
     * Only updates the icon: the listener is not notified, and the deck mode's rule against BOTH
     * is not applied here.
     */
    public void setDisplayPreference(DisplayPreference preference) {
        currentDisplay = preference;
        updateDisplayButtonBackground();
    }

    /**
     * Unlike setViewPreference, margins are applied immediately with the spacing for the new
     * orientation.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        updateMarginValue(newConfig);
        updateButtonMargins();
    }

    /**
     * Only left margins change; deckBtn gets none, and displayBtn uses its own spacing separate
     * from the two view buttons.
     */
    private void updateButtonMargins() {
        AndroidUtils.setMargins(cornerstoneBtn, viewMargins, 0, 0, 0);
        AndroidUtils.setMargins(studyBtn, viewMargins, 0, 0, 0);
        AndroidUtils.setMargins(displayBtn, displayMargins, 0, 0 ,0);
    }

    /**
     * Deck mode: viewLayout is centred, the display group sits at the right edge, and shuffle and
     * divider are hidden.
     */
    private void setDeckLayout() {
        displayLayout.setVisibility(View.VISIBLE);
        divider.setVisibility(View.GONE);
        shuffleBtn.setVisibility(View.GONE);
        displayBtn.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = getWrapLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewLayout.setLayoutParams(params);
        params = getWrapLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        displayLayout.setLayoutParams(params);
        parentLayout.setGravity(Gravity.NO_GRAVITY);
    }

    /**
     * Uses INVISIBLE, so the display group still takes space; divider, shuffle and displayBtn
     * visibility and displayLayout's params stay as the previous mode left them.
     */
    private void setCornerstoneLayout() {
        displayLayout.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams params = getWrapLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewLayout.setLayoutParams(params);
        parentLayout.setGravity(Gravity.NO_GRAVITY);
    }

    private void setStudyLayout() {
        displayLayout.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        shuffleBtn.setVisibility(View.VISIBLE);
        displayBtn.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = getWrapLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // viewLayout is both centred and placed left of the display group, while the parent's
        // gravity becomes CENTER.
        params.addRule(RelativeLayout.LEFT_OF, R.id.display_container);
        viewLayout.setLayoutParams(params);
        params = getWrapLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        displayLayout.setLayoutParams(params);
        parentLayout.setGravity(Gravity.CENTER);
    }

    /**
     * Fresh params on each call, so rules added in one mode never carry over into another.
     */
    private RelativeLayout.LayoutParams getWrapLayoutParams() {
        return new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
    }

    @OnClick(R.id.view_deck_btn)
    void deck() {
        Timber.tag("Test").d("deck "+viewMargins);
        currentView = DECK;
        resetViewButtonToUnselected();
        updateViewButtonBackground();
        setDeckLayout();
        updateButtonMargins();
        // The view change is reported first; restrictBothDisplay then always sends a display
        // callback as well, so a deck switch gives the listener two calls.
        onCardViewListener.onViewPreference(currentView);
        restrictBothDisplay();
    }

    @OnClick(R.id.view_cornerstone_btn)
    void cornerstone() {
        Timber.tag("Test").d("cornerstone "+viewMargins);
        currentView = CORNERSTONE;
        resetViewButtonToUnselected();
        updateViewButtonBackground();
        setCornerstoneLayout();
        updateButtonMargins();
        onCardViewListener.onViewPreference(currentView);
    }

    @OnClick(R.id.view_study_btn)
    void study() {
        currentView = STUDY;
        resetViewButtonToUnselected();
        updateViewButtonBackground();
        setStudyLayout();
        updateButtonMargins();
        onCardViewListener.onViewPreference(currentView);
    }

    @OnClick(R.id.view_shuffle_btn)
    void shuffle() {
        onCardViewListener.onTriggerShuffle();
    }

    /**
     * In deck mode the value alternates NATIVE and MISSION, and BOTH becomes NATIVE because it is
     * not NATIVE. In study mode it cycles NATIVE to MISSION to BOTH and back. Example: MISSION in
     * study becomes BOTH. In cornerstone mode nothing changes, but the listener is still notified
     * with the unchanged value.
     */
    @OnClick(R.id.view_language_display_btn)
    void displayToggle() {
        if (currentView == DECK)
            currentDisplay = (currentDisplay == NATIVE) ? MISSION : NATIVE;
        if (currentView == STUDY)
            if (currentDisplay == NATIVE) currentDisplay = MISSION;
            else if (currentDisplay == MISSION) currentDisplay = BOTH;
            else if (currentDisplay == BOTH) currentDisplay = NATIVE;
        updateDisplayButtonBackground();
        onCardViewListener.onDisplayPreference(currentDisplay);
    }

    /**
     * Sets only the selected icon; callers run resetViewButtonToUnselected first so the other two
     * buttons show their plain icons.
     */
    private void updateViewButtonBackground() {
        if (currentView == DECK)  deckBtn.setBackgroundResource(R.drawable.ic_view_deck_selected);
        else if (currentView == CORNERSTONE)  cornerstoneBtn.setBackgroundResource(R.drawable.ic_view_cornerstone_selected);
        else if (currentView == STUDY) studyBtn.setBackgroundResource(R.drawable.ic_view_study_selected);
    }

    /**
     * Deck mode has no BOTH state, so BOTH falls back to NATIVE; the icon and the callback are
     * sent even when the value did not change.
     */
    private void restrictBothDisplay() {
        if (currentDisplay == BOTH) currentDisplay = NATIVE;
        updateDisplayButtonBackground();
        onCardViewListener.onDisplayPreference(currentDisplay);
    }

    private void updateDisplayButtonBackground() {
        if (currentDisplay == MISSION) displayBtn.setBackgroundResource(R.drawable.ic_language_target);
        else if (currentDisplay == NATIVE) displayBtn.setBackgroundResource(R.drawable.ic_language_native);
        else if (currentDisplay == BOTH) displayBtn.setBackgroundResource(R.drawable.ic_language_both);
    }

    private void resetViewButtonToUnselected() {
        deckBtn.setBackgroundResource(R.drawable.ic_view_deck);
        cornerstoneBtn.setBackgroundResource(R.drawable.ic_view_cornerstone);
        studyBtn.setBackgroundResource(R.drawable.ic_view_study);
    }

    /**
     * Callbacks for mode changes, display changes and shuffle taps; shuffle is only reachable
     * while study mode shows its button.
     */
    public interface OnCardViewListener {
        void onViewPreference(ViewPreference preference);
        void onDisplayPreference(DisplayPreference preference);
        void onTriggerShuffle();
    }
}
