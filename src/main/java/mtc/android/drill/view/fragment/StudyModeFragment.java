/*
 * Shows a deck of cards in a ViewPager with an "n/total" page counter, driven by an injected
 * StudyModePresenter that calls back through the StudyModeView methods. onCreate injects the
 * adapter, presenter and activity. onCreateView binds the views and attaches the adapter, and
 * onViewCreated then hands this fragment to the presenter, so the presenter only reaches a view
 * whose pager is ready. Resume, pause and destroy are forwarded to the presenter. Page changes,
 * shuffles, opening options and visibility changes all stop the adapter's audio.
 */
package mtc.android.drill.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.presenter.StudyModePresenter;
import mtc.android.drill.view.StudyModeView;
import mtc.android.drill.view.activity.CardContentActivity;
import mtc.android.drill.view.adapter.CardPagerAdapter;

import timber.log.Timber;

public class StudyModeFragment extends BaseFragment implements StudyModeView {

    @Inject
    CardPagerAdapter cardPagerAdapter;
    @Inject
    StudyModePresenter presenter;
    @Inject
    Activity activity;

    @BindDimen(R.dimen.pager_margin)
    int margin;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.index)
    TextView pageCounter;

    /**
     * A single dialog instance is created with the fragment and reused for every show.
     */
    OptionsDialogFragment optionsDialogFragment = new OptionsDialogFragment();

    @OnClick(R.id.option)
    void displayOptions() {
        // getActivity must be non-null here, so this works only while the fragment is attached.
        optionsDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        cardPagerAdapter.stopAudioPlay();
    }

    @OnClick(R.id.shuffle)
    void shuffleCards() {
        cardPagerAdapter.shuffle();
        cardPagerAdapter.stopAudioPlay();
        // The counter is set directly rather than left to the page listener, because
        // onPageSelected may not fire when the pager is already on item 0. For example, with 12
        // cards it reads "1/12".
        viewPager.setCurrentItem(0);
        updatePageCount(1, cardPagerAdapter.getCount());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(UseCaseComponent.class).inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops items already added to the menu, so study mode shows none of them.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_study_mode, container, false);
        // Binding has to come before setUpPagerView, which reads viewPager and margin.
        unbinder = ButterKnife.bind(this, view);

        setUpPagerView();
        return view;
    }

    private void setUpPagerView() {
        viewPager.setAdapter(cardPagerAdapter);
        viewPager.setPageMargin(margin);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // position is zero-based, so the counter shows position + 1. For example, position
                // 4 of 10 cards reads "5/10".
                CardPagerAdapter cardPagerAdapter = (CardPagerAdapter) viewPager.getAdapter();
                cardPagerAdapter.stopAudioPlay();
                cardPagerAdapter.setCurrentItem(position);
                updatePageCount(position + 1, cardPagerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updatePageCount(int pageNumber, int cardCount) {
        // Both ints are formatted as decimal text, giving for example "3/20".
        pageCounter.setText(String.format("%s/%s", pageNumber, cardCount));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setView(this);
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter reloads each time the fragment becomes visible. Audio stops on both
        // showing and hiding.
        if (!hidden) {
            presenter.initialize();
        }
        // The audio stop is skipped while the adapter field is still unset.
        if (cardPagerAdapter != null) {
            cardPagerAdapter.stopAudioPlay();
        }
    }

    @Override
    public void renderEntries(int currentPagePosition, List<CardModel> entries) {
        Timber.tag("Study").i("StudyModeFragment renderEntries");

        // Entries are set before moving the pager, so currentPagePosition is checked against the
        // new count. The total comes from entries.size(), so position 0 with 8 entries reads
        // "1/8".
        cardPagerAdapter.setEntries(entries);
        viewPager.setCurrentItem(currentPagePosition, true);
        updatePageCount(currentPagePosition + 1, entries.size());
    }

    @Override
    public void updateDisplayOptions(DISPLAY display, boolean isAutoplay, boolean isRomanized) {
        cardPagerAdapter.updateOptions(display, isAutoplay, isRomanized);
    }

    /**
     * Requires the injected activity to be a CardContentActivity with a support action bar.
     * Otherwise the cast or setTitle fails.
     */
    @Override
    public void setContentTitle(String title) {
        ((CardContentActivity) activity).getSupportActionBar().setTitle(title);
    }

    @Override
    public void updateEntry(String filename) {
        // Passes both the filename and the pager's current index to the adapter for the refresh.
        cardPagerAdapter.notifyItemChanged(filename, viewPager.getCurrentItem());
    }
}
