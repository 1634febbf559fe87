/*
 * A searchable "Words" tab that lists cards in a RecyclerView and filters them by a text query
 * under a WordsTabPresenter. Fields are injected in onCreate and views are bound in onCreateView.
 * onViewCreated then registers the fragment with the presenter, which drives renderEntries,
 * filterAdapter and the other view methods. List and filter updates are posted to the UI thread
 * through the host activity. While filtering, a progress bar is shown and the match count is
 * reported to the presenter. A message appears when a non-empty query matches nothing.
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
import mtc.android.drill.presenter.WordsTabPresenter;
import mtc.android.drill.utils.KeyboardUtils;
import mtc.android.drill.view.SearchableTabView;
import mtc.android.drill.view.adapter.TabAdapter;

public class WordsTabFragment extends BaseFragment implements SearchableTabView {

    private static final String TITLE = "Words";
    @Inject
    TabAdapter tabAdapter;
    @Inject
    WordsTabPresenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_result_text)
    TextView noResultText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public WordsTabFragment() {
        // TAG belongs to BaseFragment and is set in the constructor, so it exists before any
        // lifecycle callback runs.
        TAG = WordsTabFragment.class.getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(UseCaseComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        setUpRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setView(this);
        // The progress bar starts hidden and is shown only by filterAdapter.
        setProgressBarVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        // Playback stops when the fragment pauses, so audio does not continue while the tab is off
        // screen.
        tabAdapter.stopAudioPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private void setUpRecyclerView() {
        recyclerView.setAdapter(tabAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard hides only when the user starts dragging the list, not during
                // programmatic or settling scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboardFrom(getContext(), recyclerView);
                }
            }
        });
    }

    @Override
    public String getTabTitle() {
        return TITLE;
    }

    @Override
    public void renderEntries(final List<CardModel> entries) {
        // Adapter changes must run on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tabAdapter.setEntries(entries);
            }
        });
    }

    @Override
    public void stopAudioPlayback() {
        tabAdapter.stopAudioPlay();
    }

    @Override
    public void filterAdapter(final String textQuery) {
        // getActivity must be non-null, so this works only while the fragment is attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The spinner shows only for a non-empty query, so clearing the search resets the
                // list without it. textQuery must not be null.
                setProgressBarVisibility(!textQuery.isEmpty());
                // Hidden first so that a previous query's message does not stay on screen during
                // the new run.
                noResultText.setVisibility(View.GONE);
                tabAdapter.applyTextFilter(textQuery, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // On completion, the count is reported, then the message is updated, then
                        // the spinner is hidden. For example, "cat" with 0 matches shows No
                        // results found for "cat".
                        presenter.sendFilterResult(textQuery, count);
                        checkResultCount(count, textQuery);
                        setProgressBarVisibility(false);
                    }
                });
            }
        });

    }

    private void setProgressBarVisibility(final boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void checkResultCount(int count, String textQuery) {
        // TextUtils.isEmpty treats both null and "" as empty, so a zero count for an empty query
        // shows no message.
        if (count == 0 && !TextUtils.isEmpty(textQuery)) {
            noResultText.setText("No results found for \"" + textQuery + "\"");
            noResultText.setVisibility(View.VISIBLE);
        } else {
            noResultText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRomanization(boolean shouldBeRomanize) {
        tabAdapter.setRomanization(shouldBeRomanize);
    }

    @Override
    public void updateEntry(String filename) {
        tabAdapter.notifyItemChanged(filename);
    }
}
