/*
 * Shows the cards that match a text filter as a list, using a phrase or a word layout for each
 * item. setEntries hands the full card list to a RelevanceSearchFilter, whose published result
 * replaces filteredData, and positions index into that list. getItemViewType creates a TabModel
 * for each position on first use and caches it in tabModelMap, together with the current
 * romanization and filter text. Holders receive this adapter and the shared AudioPlayer.
 * notifyItemChanged(String) re-renders visible items whose audio path contains a given file name.
 */
package mtc.android.drill.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.media.AudioPlayer;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.view.adapter.filter.RelevanceSearchFilter;
import mtc.android.drill.view.adapter.viewholder.searchtab.TabModel;
import mtc.android.drill.view.adapter.viewholder.searchtab.TabVH;

import timber.log.Timber;

public class TabAdapter extends RecyclerView.Adapter<TabVH> implements Filterable {

  private static final int VIEW_WORD = R.layout.search_tab_layout_item_content_word;
  private static final int VIEW_PHRASE = R.layout.search_tab_layout_item_content_phrase;
  RecyclerView recyclerView;
  List<CardModel> entries = new ArrayList<>();
  LinkedHashMap<Integer, TabModel>
      tabModelMap = new LinkedHashMap<>();
  AudioPlayer audioPlayer;
  private boolean enableRomanization;
  private String filterText;
  private List<CardModel> filteredData = new LinkedList<>();
  private RelevanceSearchFilter filter = new RelevanceSearchFilter(new RelevanceSearchFilter.OnPublishResultListener() {
    @Override public void onPublishResult(List<CardModel> result) {
      // The cached models belong to the previous result's positions, so the cache is cleared
      // before the list is redrawn.
      filteredData = result;
      tabModelMap.clear();
      notifyDataSetChanged();
    }
  });

  @Inject public TabAdapter(AudioPlayer audioPlayer) {
    this.audioPlayer = audioPlayer;
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  @Override public int getItemViewType(int position) {
    // The filter text and romanization are copied into the model when it is created, so later text
    // changes reach only models built after the cache is cleared.
    if (!tabModelMap.containsKey(position)) {
      TabModel tabModel = new TabModel(filteredData.get(position));
      tabModel.setRomanization(enableRomanization);
      tabModel.setTextFilter(filterText);
      tabModelMap.put(position, tabModel);
    }
    if (tabModelMap.get(position).isPhrase()) {
      return VIEW_PHRASE;
    } else return VIEW_WORD;
  }

  @Override public TabVH onCreateViewHolder(ViewGroup parent, int viewType) {
    View inflatedView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    return new TabVH(inflatedView, this, audioPlayer);
  }

  @Override public void onBindViewHolder(TabVH holder, int position) {
    holder.renderContent();
  }

  public TabModel getModel(int pos) {
    return tabModelMap.get(pos);
  }

  @Override public int getItemCount() {
    return filteredData.size();
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.recyclerView = recyclerView;
  }

  public void setEntries(List<CardModel> cards) {
    Timber.d("cards " + cards.size());
    clearFilterResult();
    entries.clear();
    entries.addAll(cards);
    // The filter receives the caller's list object itself, not the adapter's copy in entries.
    filter.setEntries(cards);
    notifyDataSetChanged();
    // recyclerView is set only in onAttachedToRecyclerView, so this call needs the adapter to be
    // attached.
    recyclerView.scrollToPosition(0);
  }

  private void clearFilterResult() {
    tabModelMap.clear();
    filteredData.clear();
  }

  public void stopAudioPlay() {
    audioPlayer.stop();
  }

  @Override public Filter getFilter() {
    return filter;
  }

  public void setRomanization(boolean enableRomanization) {
    this.enableRomanization = enableRomanization;

    // set romanization for every item in map
    for (Map.Entry<Integer, TabModel> entry : tabModelMap.entrySet()) {
      TabModel tabModel = entry.getValue();
      tabModel.setRomanization(enableRomanization);

      // only refresh items that are part of the current filter result
      if (filteredData.contains(tabModel.getCardModel())) {
        notifyItemChanged(entry.getKey());
      }
    }
  }

  public void applyTextFilter(String filterText, Filter.FilterListener filterListener) {
    Timber.d(filterText);
    // Empty text empties the list immediately and then filters with an empty string. filterText
    // keeps its previous value here, so models built later still receive the old text.
    if (filterText.isEmpty()) {
      clearFilterResult();
      notifyDataSetChanged();
      getFilter().filter("", filterListener);
    } else {
      this.filterText = filterText;
      getFilter().filter(filterText, filterListener);
    }
  }

  public void notifyItemChanged(String filename) {
    for (int i = 0; i < filteredData.size(); i++) {
      // The match is by substring, so one file name can match several items. Items that are not on
      // screen have no holder and are skipped.
      if (filteredData.get(i).audioLocalPath().contains(filename)) {
        Timber.d("%s = %s %s", filteredData.get(i).audioLocalPath(), filename,
            filteredData.get(i).word());
        TabVH tabVH =
            (TabVH) getRecyclerView().findViewHolderForAdapterPosition(i);
        if (tabVH != null) {
          tabVH.renderContent();
        }
      }
    }
  }
}
