/*
 * Tab that lists phrase cards in a RecyclerView backed by the injected TabAdapter, and filters
 * them by search text. The presenter drives it through SearchableTabView: renderEntries loads
 * cards, and filterAdapter runs the adapter's filter and reports the match count back. Setup must
 * run in order: onCreate injects, onCreateView binds the views and attaches the adapter, and
 * onViewCreated attaches the presenter and hides the progress bar. List changes are posted to the
 * UI thread.
 */
package mtc.android.drill.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.presenter.PhrasesTabPresenter;
import mtc.android.drill.utils.KeyboardUtils;
import mtc.android.drill.view.SearchableTabView;
import mtc.android.drill.view.adapter.TabAdapter;

public class PhrasesTabFragment extends BaseFragment implements SearchableTabView {

  private static final String TITLE = "Phrases";
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.no_result_text) TextView noResultText;
  @BindView(R.id.progress_bar) ProgressBar progressBar;

  @Inject PhrasesTabPresenter presenter;
  @Inject TabAdapter tabAdapter;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent(UseCaseComponent.class).inject(this);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_result_layout, container, false);
    unbinder = ButterKnife.bind(this, view);
    setUpRecyclerView();
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.setView(this);
    setProgressBarVisibility(false);
  }

  @Override public void onResume() {
    super.onResume();
    presenter.resume();
  }

  @Override public void onPause() {
    super.onPause();
    presenter.pause();
    // Audio is stopped whenever the tab leaves the foreground, not only when the presenter asks
    // for it.
    tabAdapter.stopAudioPlay();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
  }

  private void setUpRecyclerView() {
    recyclerView.setAdapter(tabAdapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The keyboard is hidden only when the user starts a drag, not during settling or
        // programmatic scrolls.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          KeyboardUtils.hideKeyboardFrom(getContext(), recyclerView);
        }
      }
    });
  }

  @Override public String getTabTitle() {
    return TITLE;
  }

  @Override public void renderEntries(final List<CardModel> entries) {
    // Posted to the UI thread because the adapter touches views.
    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        tabAdapter.setEntries(entries);
      }
    });
  }

  @Override public void stopAudioPlayback() {
    tabAdapter.stopAudioPlay();
  }

  @Override public void filterAdapter(final String textQuery) {
    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        // The spinner shows only for a non-empty query. An empty query, which clears the filter,
        // shows no spinner.
        setProgressBarVisibility(!textQuery.isEmpty());
        noResultText.setVisibility(View.GONE);
        tabAdapter.applyTextFilter(textQuery, new Filter.FilterListener() {
          @Override public void onFilterComplete(int count) {
            // The presenter gets the query and its match count first, then the empty-result
            // message is updated and the spinner hidden. For example, query "abc" with 0 matches
            // shows: No results found for "abc".
            presenter.sendFilterResult(textQuery, count);
            checkResultCount(count, textQuery);
            setProgressBarVisibility(false);
          }
        });
      }
    });
  }

  private void setProgressBarVisibility(boolean visible) {
    progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void checkResultCount(int count, String textQuery) {
    // A zero count with an empty query shows no message, because an empty query simply means
    // nothing is being searched.
    if (count == 0 && !TextUtils.isEmpty(textQuery)) {
      noResultText.setText("No results found for \"" + textQuery + "\"");
      noResultText.setVisibility(View.VISIBLE);
    } else {
      noResultText.setVisibility(View.GONE);
    }
  }

  @Override public void setRomanization(boolean shouldBeRomanize) {
    tabAdapter.setRomanization(shouldBeRomanize);
  }

  @Override public void updateEntry(String filename) {
    // This call uses the adapter's own method that takes a file name, not RecyclerView's
    // position-based notifyItemChanged.
    tabAdapter.notifyItemChanged(filename);
  }
}
