/*
 * Hosts the search screen: a two-tab pager of word and phrase results, plus a search bar and
 * toolbar that live in the host activity's layout rather than in this fragment's own view. Typed
 * text is debounced and sent to SearchPresenter. The presenter reports, per tab, whether the query
 * found items and whether that tab has romanization, and those answers decide whether the
 * romanization menu item shows and how much right padding the search bar gets. The activity views
 * are looked up in onAttach, so onCreateOptionsMenu and onResume depend on that having run. The
 * subscription made in onResume ends in onPause.
 */
package mtc.android.drill.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.components.UseCaseComponent;
import mtc.android.drill.presenter.SearchPresenter;
import mtc.android.drill.utils.KeyboardUtils;
import mtc.android.drill.view.SearchTabView;
import mtc.android.drill.view.SearchableTabView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class SearchTabFragment extends BaseFragment implements SearchTabView {

    /**
     * WORD and PHRASE are the pager positions of the two tabs, in the order the adapter adds them,
     * and they are also the keys of queryHasItem.
     */
    public static final int WORD = 0;
    public static final int PHRASE = 1;
    @Inject SearchPresenter presenter;
    @Inject Activity activity;
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;
    private MenuItem romanItem;
    private EditText searchText;
    private Toolbar toolbar;
    private View searchBar;
    @BindDimen(R.dimen.search_bar_padding_right_init_value)
    int searchbarPaddingRightInitValue;
    @BindDimen(R.dimen.search_bar_padding_right_new_value)
    int searchbarPaddingRightNewValue;
    @BindDimen(R.dimen.search_bar_padding_left) int searchbarPaddingLeft;
    private ImageView clearSearch;

    private Subscription textChangeSubscription;
    /**
     * Set by the presenter for each tab; the menu item is shown only when the current tab's flag
     * and its query result are both true.
     */
    private boolean wordsRomanization;
    private boolean phrasesRomanization;
    /**
     * Toggled by the menu item and sent to the presenter; it starts false, so the first icon is
     * the character one.
     */
    private boolean enableRomanization;
    /**
     * Maps a tab index to whether its last query returned items; both tabs are reset to false
     * whenever the options menu is rebuilt.
     */
    private SparseBooleanArray queryHasItem = new SparseBooleanArray();


    /*
    *   LIFECYCLE METHODS
    * */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so presenter and activity are set before any later lifecycle step
        // reads them.
        getComponent(UseCaseComponent.class).inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The toolbar and search bar belong to the activity's layout, so they are found through
        // getActivity(), which is attached by this point.
        toolbar = ButterKnife.findById(getActivity(), R.id.toolbar);
        searchBar = ButterKnife.findById(getActivity(), R.id.search_bar);
        clearSearch = ButterKnife.findById(searchBar, R.id.clear_search);
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text-change stream, which after the debounce sends
                // an empty query and hides this button again.
                searchText.getText().clear();
            }
        });
        searchText = ButterKnife.findById(searchBar, R.id.search_text);
        // The bar stays hidden until the options menu is created and initSearchView shows it.
        searchBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Order matters: the menu is inflated first so initRomanMenuItem can find its item, and
        // that item exists before any query result tries to show it.
        setUpSearchMenu(menu, inflater);
        initRomanMenuItem(menu);
        initSearchView();
        // Resetting both tabs to false means a rebuilt menu keeps romanization hidden until fresh
        // results arrive.
        initQueryResult();
    }

    private void initQueryResult() {
        queryHasItem.put(WORD, false);
        queryHasItem.put(PHRASE, false);
    }


    private void setUpSearchMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the search menu's items
        // remain.
        menu.clear();
        inflater.inflate(R.menu.search, menu);
    }

    private void initSearchView() {
        toolbar.setVisibility(View.INVISIBLE);
        YoYo.with(Techniques.SlideInRight)
            .duration(780)
            .playOn(toolbar);
        toolbar.setVisibility(View.VISIBLE);

        // Right padding starts at the init value because the romanization item begins hidden;
        // updateSearchBarPadding switches to the new value once the item shows. Top and bottom
        // stay fixed at 10 px.
        searchBar.setPadding(searchbarPaddingLeft, 10, searchbarPaddingRightInitValue, 10);
        searchBar.setVisibility(View.VISIBLE);
        searchText.requestFocus();
        clearSearch.setVisibility(View.GONE);
        KeyboardUtils.showKeyboard(getContext(), searchText);
    }

    private void initRomanMenuItem(Menu menu) {
        romanItem = menu.findItem(R.id.action_romanization);
        if (enableRomanization) {
            romanItem.setIcon(R.drawable.ic_action_romanize);
        } else {
            romanItem.setIcon(R.drawable.ic_action_character);
        }
        // Hidden whatever the state; setRomanMenuItemVisibility and the text stream decide later
        // whether it shows.
        romanItem.setVisible(false);
    }

    @Override
    public void setTextQueryResult(int tabIndex, String textQuery, boolean hasItems) {
        Timber.tag("Search").d("setTextQueryResult hasItems " + hasItems);
        // tabIndex is expected to be WORD or PHRASE; any other key is stored but never read.
        queryHasItem.put(tabIndex, hasItems);
        setRomanMenuItemVisibility();
    }

    private void setRomanMenuItemVisibility() {
        Timber.tag("SearchView").i("setRomanMenuItemVisibility ");
        int currentTab = viewPager.getCurrentItem();
        // With an empty search box the item's visibility is left as it is. Example: on the phrase
        // tab with text typed, phrasesRomanization true and queryHasItem[PHRASE] false gives a
        // hidden item; once the phrase result reports items, the item shows and the padding
        // changes.
        boolean userIsSearching = !TextUtils.isEmpty(searchText.getText());
        if (userIsSearching) {
            if (currentTab == WORD) {
                romanItem.setVisible(wordsRomanization && queryHasItem.get(WORD));
            }

            if (currentTab == PHRASE) {
                romanItem.setVisible(phrasesRomanization && queryHasItem.get(PHRASE));
            }
        }

        // Runs even when nothing changed, so the padding always follows the item's current
        // visibility.
        updateSearchBarPadding();
    }


    @Override
    public void setRomanizationForWords(boolean hasRomanization) {
        // Only stored here; visibility is recomputed on the next query result or page change.
        wordsRomanization = hasRomanization;
    }

    @Override
    public void setRomanizationForPhrases(boolean hasRomanization) {
        phrasesRomanization = hasRomanization;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The action bar title shows while this fragment is hidden and is turned off while search
        // is on screen.
        enableActionBarTitle(hidden);

        if (!hidden) {
            // Coming back always lands on the words tab.
            viewPager.setCurrentItem(WORD);
        } else {
            searchText.getText().clear();
            hideSoftKeyboard();
            searchBar.setVisibility(View.GONE);
        }
    }

    private void enableActionBarTitle(boolean hidden) {
        // The cast requires the injected activity to be an AppCompatActivity.
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(hidden);
        }
    }

    private void hideSoftKeyboard() {
        if (searchText != null) {

            searchText.clearFocus();
            KeyboardUtils.hideKeyboardFrom(getContext(), searchText);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_romanization) {

            toggleRomanization();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void toggleRomanization() {
        enableRomanization = !enableRomanization;
        // The presenter is told the new value first; the icon then shows romanize when on and
        // character when off.
        presenter.sendTriggerRomanization(enableRomanization);

        if (enableRomanization) {
            romanItem.setIcon(R.drawable.ic_action_romanize);
        } else {
            romanItem.setIcon(R.drawable.ic_action_character);
        }
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_layout, container, false);
        // Binding fills tabLayout, viewPager and the padding dimensions used by setupViewPager and
        // later padding updates; the returned unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this, view);

        setupViewPager();

        return view;
    }

    private void setupViewPager() {
        // The child manager is passed, so the tab fragments belong to this fragment and its view.
        viewPager.setAdapter(new SearchPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                                                 int positionOffsetPixels) {
            }

            // Switching tabs re-evaluates the item for the newly current tab.
            @Override public void onPageSelected(int position) {
                Timber.tag("SearchView").i("onPageSelected " + position);
                setRomanMenuItemVisibility();

            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
        // Called after the adapter is set so the tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Holds two fixed tab fragments, words at WORD and phrases at PHRASE, created once per
     * adapter.
     */
    private static class SearchPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> tabFragments = new ArrayList<>();


        SearchPagerAdapter(FragmentManager fm) {
            super(fm);
            tabFragments.add(new WordsTabFragment());
            tabFragments.add(new PhrasesTabFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each tab fragment must implement SearchableTabView or this cast fails.
            return ((SearchableTabView) tabFragments.get(position)).getTabTitle();
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets this view once the layout and bindings are ready.
        presenter.setView(this);
    }

    @Override public void onPause() {
        super.onPause();
        presenter.pause();
        KeyboardUtils.hideKeyboardFrom(getContext(), searchText);
        // Pairs with the subscribe in onResume; afterwards the field stays set but unsubscribed,
        // which is the case onDestroy checks for.
        textChangeSubscription.unsubscribe();
    }

    @Override public void onResume() {
        super.onResume();

        presenter.resume();

        // A new subscription is made on each resume; onPause unsubscribes it.
        textChangeSubscription = RxTextView.textChanges(searchText)
            .debounce(1, TimeUnit.SECONDS)
            .map(new Func1<CharSequence, String>() {
                @Override
                public String call(CharSequence charSequence) {
                    String text = charSequence.toString();
                    if (TextUtils.isEmpty(text)) {
                        text = "";
                    }
                    return text;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<String>() {
                @Override
                public void call(String text) {
                    // Example: typing "why?" sends "why", while a lone "?" becomes empty and takes
                    // the empty branch.
                    text = text.replace("?", "");
                    presenter.sendTextQuery(text);
                    if (TextUtils.isEmpty(text)) {
                        // Empty text stops audio, hides the clear button and the romanization
                        // item, and narrows the right padding back to the init value.
                        presenter.sendStopAudioPlaybackEvent();
                        clearSearch.setVisibility(View.GONE);
                        if (romanItem != null) {
                            romanItem.setVisible(false);
                        }
                        updateSearchBarPadding();
                    } else {
                        clearSearch.setVisibility(View.VISIBLE);
                    }
                }
            });
    }

    private void updateSearchBarPadding() {
        // Example: a visible item gives searchbarPaddingRightNewValue, while a hidden item or a
        // menu not yet created gives the init value.
        int rightPadding = (romanItem != null && romanItem.isVisible())
            ? searchbarPaddingRightNewValue
            : searchbarPaddingRightInitValue;

        if (searchBar != null) {
            searchBar.setPadding(searchbarPaddingLeft, 10, rightPadding, 10);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        // Skips the unsubscribe when onResume never ran or onPause already unsubscribed.
        if (textChangeSubscription != null && !textChangeSubscription.isUnsubscribed()) {
            textChangeSubscription.unsubscribe();
        }
    }
}
