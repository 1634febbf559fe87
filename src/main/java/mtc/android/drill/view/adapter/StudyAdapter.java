/*
 * Feeds a list of CardModel entries to a RecyclerView as study cards, using a two-word layout when
 * the display preference is BOTH and a single-word layout otherwise. getItemViewType creates a
 * CardAdapterModel for each position on first use and caches it in adapterModels, which
 * onBindViewHolder then reads. For that reason, shuffle and setDisplayPreference clear the cache
 * before they notify. A card's audio plays only when its position matches the one set by
 * markCurrentItem, and the player's start and completion callbacks toggle the indicator on that
 * card's holder. setEntries needs the adapter attached first, because it scrolls the stored
 * RecyclerView.
 */
package mtc.android.drill.view.adapter;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindInt;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.DisplayPreference;
import mtc.android.drill.view.adapter.viewholder.study.BasicViewHolder;
import mtc.android.drill.view.adapter.viewholder.study.CardAdapterModel;
import mtc.android.drill.view.adapter.viewholder.study.CardViewHolder;
import mtc.android.drill.view.adapter.viewholder.study.DualWordVH;
import mtc.android.drill.view.adapter.viewholder.study.SingleWordVH;

public class StudyAdapter extends RecyclerView.Adapter<BasicViewHolder> {

  /**
   * Layout resource ids also serve as view type ids, so onCreateViewHolder can inflate the view
   * type directly.
   */
  private static final int VIEW_SINGLE = R.layout.study_card_layout_single;
  private static final int VIEW_BOTH = R.layout.study_card_layout_both;
  private final AudioPlayer audioPlayer;
  /**
   * This field is set by the view binder from the camera_distance resource, not by the
   * constructor.
   */
  @BindInt(R.integer.camera_distance) int cameraDistance;
  private final LayoutInflater layoutInflater;
  private SparseArrayCompat<CardAdapterModel> adapterModels;
  private List<CardModel> entries = new ArrayList<>();
  private int currentItemPosition = 0;
  /**
   * Any value other than BOTH, null included, selects the single-word layout.
   */
  private DisplayPreference displayPreference; // starts as null
  private RecyclerView recyclerView;
  private boolean romanizationEnabled;
  private boolean audioAutoplayEnabled;

  @Inject StudyAdapter(AudioPlayer audioPlayer, Context context) {
    adapterModels = new SparseArrayCompat<>();
    this.audioPlayer = audioPlayer;
    layoutInflater = LayoutInflater.from(context);
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    super.onAttachedToRecyclerView(recyclerView);
  }

  @Override public int getItemViewType(int position) {
    CardModel cardModel = entries.get(position);
    // The model for a position is built here and reused until the cache is cleared. This works
    // because RecyclerView asks for a position's type before it binds that position.
    if (adapterModels.get(position) == null) {
      adapterModels.put(position, new CardAdapterModel(position, cardModel, this));
    }

    if (displayPreference == DisplayPreference.BOTH) {
      return VIEW_BOTH;
    } else {
      return VIEW_SINGLE;
    }
  }

  @Override public BasicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = layoutInflater.inflate(viewType, parent, false);
    // Only the single-word holder receives a reference to this adapter.
    if (viewType == VIEW_SINGLE) {
      return new SingleWordVH(itemView, this);
    } else {
      return new DualWordVH(itemView);
    }
  }

  @Override public void onBindViewHolder(BasicViewHolder holder, int position) {
    holder.update(adapterModels.get(position));
  }

  @Override public int getItemCount() {
    return entries.size();
  }

  public void markCurrentItem(int currentItemPosition) {
    this.currentItemPosition = currentItemPosition;
  }

  public void playSound(int adapterPosition) {
    // Requests from any other card are ignored. For example, with currentItemPosition 3,
    // playSound(2) does nothing.
    if (adapterPosition == currentItemPosition) audioSoundListener.onPlaySound(adapterPosition);
  }

  interface OnPlayAudioSoundListener {
    void onPlaySound(int adapterPosition);
  }

  private OnPlayAudioSoundListener audioSoundListener =
      new OnPlayAudioSoundListener() {
        @Override public void onPlaySound(final int adapterPosition) {
          CardModel model = entries.get(adapterPosition);
          String audioPath = model.audioLocalPath();
          audioPlayer.play(audioPath, false,
              new AudioPlayer.AudioPlayerListener() {
                // The holder is looked up once, when playback is requested, so both callbacks
                // update the holder that showed this position at that moment.
                CardViewHolder viewHolder = (CardViewHolder) recyclerView.findViewHolderForAdapterPosition(adapterPosition);

                @Override public void OnCompletion() {
                  viewHolder.setAudioPlayerIndicator(false);
                }

                @Override public void OnStarted() {
                  viewHolder.setAudioPlayerIndicator(true);
                }
              });
        }
      };

  public void shuffle() {
    Collections.shuffle(entries);
    // Cached models are tied to positions, so they are dropped after the reorder and rebuilt for
    // the new order.
    adapterModels.clear();
    notifyDataSetChanged();
  }

  public DisplayPreference getDisplayPreference() {
    return displayPreference;
  }

  public boolean isRomanizationEnabled() {
    return romanizationEnabled;
  }

  public boolean isAudioAutoplayEnabled() {
    return audioAutoplayEnabled;
  }

  @DebugLog public void setEntries(List<CardModel> cardModels) {
    clear();
    entries.addAll(cardModels);
    refreshDataSet();
  }

  private void refreshDataSet() {
    notifyDataSetChanged();
    // recyclerView is set only in onAttachedToRecyclerView, so the adapter must be attached before
    // entries are set.
    recyclerView.scrollToPosition(0);
  }

  private void clear() {
    entries.clear();
    adapterModels.clear();
  }

  public void setDisplayPreference(DisplayPreference displayPreference) {
    this.displayPreference = displayPreference;
    adapterModels.clear();
    notifyDataSetChanged();
  }

  public void setRomanizationEnabled(boolean romanizationEnabled) {
    this.romanizationEnabled = romanizationEnabled;
    // The model cache is kept here, and only a rebind of every item is requested.
    notifyDataSetChanged();
  }

  // returns current card position
  public int getCurrentItemPosition() {
    return currentItemPosition;
  }

  public void setAudioAutoplayEnabled(boolean audioAutoplayEnabled) {
    // The value is only stored, and no rebind is requested.
    this.audioAutoplayEnabled = audioAutoplayEnabled;
  }
}
