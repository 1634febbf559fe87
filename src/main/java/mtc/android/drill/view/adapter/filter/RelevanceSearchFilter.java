/*
 * Ranks flashcards against a typed keyword and hands the ordered list to a listener.
 * performFiltering lowercases the keyword and passes it to sortItemsByRelevance. That method puts
 * each card into the first tier that its word, translation or alternate characters satisfy: a
 * first-word exact match, then a whole-word match, then a word prefix, then any substring.
 * publishResults forwards the combined list to the OnPublishResultListener given at construction.
 * setEntries has to be called before a non-empty keyword is filtered, because the ranking loop
 * walks the entries field directly.
 */
package mtc.android.drill.view.adapter.filter;

import android.text.TextUtils;
import android.widget.Filter;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mtc.android.drill.model.CardModel;
import mtc.android.drill.utils.StringUtils;

import timber.log.Timber;

public class RelevanceSearchFilter extends Filter {

    /**
     * Receives every result list in publishResults.
     */
    private final OnPublishResultListener callback;
    /**
     * The caller's list is stored by reference, so changes made to it afterwards show up in the
     * next search.
     */
    private List<CardModel> entries;

    public RelevanceSearchFilter(OnPublishResultListener callback) {
        this.callback = callback;
    }

    public void setEntries(List<CardModel> entries) {
        this.entries = entries;
    }

    /* Filtering needs to be in background thread */
    @Override
    protected FilterResults performFiltering(CharSequence keyword) {

        // The tier matchers also lowercase each card text, so matching ignores case on both sides.
        final String searchKey = keyword.toString().toLowerCase();

        //  Data search and sort
        final List<CardModel> sortedList;
        sortedList = sortItemsByRelevance(searchKey);

        final FilterResults results = new FilterResults();
        // Holds the LinkedList built by sortItemsByRelevance; publishResults depends on that
        // concrete type.
        results.values = sortedList;
        results.count = sortedList.size();

        Timber.d("%s", results.count);

        return results;
    }

    /**
     * The cast holds because sortItemsByRelevance returns the same LinkedList on both of its
     * return paths, including the empty one.
     */
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        //  Callback to activity/adapter to publish result
        callback.onPublishResult((LinkedList<CardModel>) results.values);
    }

    /**
     * Example with the search "cat": "cat food" goes to tier 1, "big cat" to tier 2, "catalog" to
     * tier 3 and "bobcat" to tier 4. A keyword containing a space can only land in tier 4, because
     * tiers 1 to 3 compare it against single space-separated words.
     */
    private List<CardModel> sortItemsByRelevance(String searchText) {
        final List<CardModel> sorted = new LinkedList<>();
        // The collator uses the default locale; it orders only tiers 1 and 2.
        final Collator collator = Collator.getInstance();
        // PRIMARY strength makes case and accent variants compare equal, so two cards whose
        // matched text differs only that way rank together.
        collator.setDecomposition(Collator.NO_DECOMPOSITION);
        collator.setStrength(Collator.PRIMARY);
        // Equal texts never compare as 0 in these maps, so a later card with the same text is put
        // after the earlier one instead of replacing it.
        Comparator<String> collated = new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int compare = collator.compare(o1, o2);
                return compare == 0 ? 1 : compare;
            }
        };

        //tier 1 - first word exact match
        Map<String, CardModel> tier1 = new TreeMap<>(collated); //natural sort

        //tier 2 - whole word match
        Map<String, CardModel> tier2 = new TreeMap<>(collated);

        // Orders by the matched word or run of words first, then by the full text, so results that
        // matched on the same word stay grouped; equal full texts keep the order of their cards.
        Comparator<String> comparator = new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Example with the search "cat": "big catalog" reduces to "catalog" and "catfish"
                // reduces to "catfish", so "big catalog" sorts first. The comparison is plain
                // String.compareTo, not the collator.
                String s1 = getWordMatch(o1, searchText);
                String s2 = getWordMatch(o2, searchText);
                int compare = s1.compareTo(s2);
                if (compare == 0) {
                    compare = o1.compareTo(o2);
                }
                return compare == 0 ? 1 : compare;
            }
        };

        //tier 3 - prefix match
        Map<String, CardModel> tier3_native = new TreeMap<>(comparator);
        // Tiers 3 and 4 keep separate maps per text field, so word matches are listed before
        // translation matches, which come before alternate-character matches.
        Map<String, CardModel> tier3_target = new TreeMap<>(comparator);
        Map<String, CardModel> tier3_roman = new TreeMap<>(comparator);

        //tier 4 - middle match
        Map<String, CardModel> tier4_native = new TreeMap<>(comparator);
        // Same per-field split as tier 3, applied to substring matches.
        Map<String, CardModel> tier4_target = new TreeMap<>(comparator);
        Map<String, CardModel> tier4_roman = new TreeMap<>(comparator);

        // An empty keyword yields an empty list before entries is read.
        if (searchText.isEmpty()) {
            return sorted;
        }

        //check if needed to normalize
        boolean normalize = !StringUtils.hasDiacritics(searchText);

        for (CardModel data : entries) {
            String nativeWord = data.word();
            String targetWord = data.translation();
            String romanWord = data.alternateCharacters();

            // Accents are stripped from the card texts only when StringUtils.hasDiacritics finds
            // none in the keyword. A plain keyword can then match accented text, while an accented
            // keyword has to match the texts as written.
            if (normalize) {
                nativeWord = normalize(nativeWord);
                targetWord = normalize(targetWord);
                romanWord = normalize(romanWord);
            }

            // Trimming after normalizing stops a leading space from splitting off an empty first
            // word: " cat food" would give words[0] = "" and miss tier 1.
            nativeWord = nativeWord.trim();
            targetWord = targetWord.trim();
            romanWord = romanWord.trim();

            // The else-if chain puts each card into at most one map, at the highest tier any of
            // its texts reaches. The map key is the text that matched, so that text decides the
            // card's order within the tier.
            if (matchTier1Criteria(nativeWord, searchText)) {
                tier1.put(nativeWord, data);
            }else if (matchTier1Criteria(targetWord, searchText)) {
                tier1.put(targetWord, data);
            }else if (matchTier1Criteria(romanWord, searchText)) {
                tier1.put(romanWord, data);
            }else if (matchTier2Criteria(nativeWord, searchText)) {
                tier2.put(nativeWord, data);
            }else if (matchTier2Criteria(targetWord, searchText)) {
                tier2.put(targetWord, data);
            }else if (matchTier2Criteria(romanWord, searchText)) {
                tier2.put(romanWord, data);
            }else if (matchTier3Criteria(nativeWord, searchText)) {
                tier3_native.put(nativeWord, data);
            } else if (matchTier3Criteria(targetWord, searchText)) {
                tier3_target.put(targetWord, data);
            } else if (matchTier3Criteria(romanWord, searchText)) {
                tier3_roman.put(romanWord, data);
            } else if (matchTier4Criteria(nativeWord, searchText)) {
                tier4_native.put(nativeWord, data);
            } else if (matchTier4Criteria(targetWord, searchText)) {
                tier4_target.put(targetWord, data);
            } else if (matchTier4Criteria(romanWord, searchText)) {
                tier4_roman.put(romanWord, data);
            }
        }

        // The order of these appends sets the final ranking: tier by tier, and within tiers 3 and
        // 4 field by field.
        sorted.addAll(tier1.values());
        sorted.addAll(tier2.values());
        sorted.addAll(tier3_native.values());
        sorted.addAll(tier3_target.values());
        sorted.addAll(tier3_roman.values());
        sorted.addAll(tier4_native.values());
        sorted.addAll(tier4_target.values());
        sorted.addAll(tier4_roman.values());

        return sorted;
    }

    // Returns the word, or run of consecutive words, that matches the search keys
    private String getWordMatch(String string, String search) {
        // Trace for "big red cat" with the search "red cat": "big" resets the run, "red" starts
        // it, and "cat" completes it, so the method returns "red cat". If the text runs out before
        // the run completes, whatever partial run is current is returned, possibly "". A
        // single-word search returns the first word containing it, or "".
        List<String> words = Arrays.asList(string.toLowerCase().split(" "));
        List<String> searchKeys = Arrays.asList(search.toLowerCase().split(" "));

        String result = "";
        int searchKeyIndex = 0;
        for (String word : words) {
            if (searchKeys.size() > 1) {
                if (word.contains(searchKeys.get(searchKeyIndex))) {
                    result += word + " ";
                    searchKeyIndex++;
                } else {
                    searchKeyIndex = 0;
                    result = "";
                    if (word.contains(searchKeys.get(searchKeyIndex))) {
                        result += word + " ";
                        searchKeyIndex++;
                    }
                }
                if (searchKeyIndex == searchKeys.size()) {
                    break;
                }
            } else {
                if (word.contains(search)) {
                    return word;
                }
            }
        }

        return result.trim();
    }

    private String normalize(String input) {
        return StringUtils.stripAccents(input);
    }

    /**
     * Writes each key of a tier map to the debug log, in map order.
     */
    private void logResult(String title, Map<String, CardModel> tier) {
        for (Map.Entry<String, CardModel> results : tier.entrySet()) {
            Timber.d("%s : %s", title, results.getKey());
        }
    }

    /**
     * Tier 4 matches a substring anywhere, including across words, e.g. "bobcat" for "cat".
     */
    private boolean matchTier4Criteria(String source, String key) {
        return !TextUtils.isEmpty(source) && source.toLowerCase().contains(key);
    }

    /**
     * Tier 3 matches when any space-separated word starts with the key, e.g. "catalog" for "cat".
     */
    private boolean matchTier3Criteria(String source, String key) {
        boolean matched;
        if (TextUtils.isEmpty(source)) {
            matched = false;
        } else {
            List<String> words = Arrays.asList(source.toLowerCase().split(" "));
            matched = false;
            for (String word : words) {
                if (word.toLowerCase().indexOf(key) == 0) {
                    matched = true;
                    break;
                }
            }
        }

        return matched;
    }

    /**
     * Tier 2 requires one word to equal the key exactly. This is plain equality, not the
     * collator's accent-insensitive comparison.
     */
    private boolean matchTier2Criteria(String source, String key) {
        boolean matched;
        if (TextUtils.isEmpty(source)) {
            matched = false;
        } else {
            List<String> wholeWords = Arrays.asList(source.toLowerCase().split(" "));
            matched = wholeWords.contains(key);
        }

        return matched;
    }

    /**
     * A prefix at index 0 plus an equal length means words[0] equals the key. So "cat food"
     * matches "cat", while "catalog" falls through to tier 3.
     */
    private boolean matchTier1Criteria(String source, String key) {
        boolean matched = false;
        if (!TextUtils.isEmpty(source)) {
            String[] words = source.toLowerCase().split(" ");
            if (words[0].toLowerCase().indexOf(key) == 0) {
                //front half, same length
                String front = words[0];
                if (front.length() == key.length()) {
                    matched = true;
                }
            }
        }

        return matched;
    }

    /**
     * Implemented by whoever shows the results; it receives the ranked list, which may be empty.
     */
    public interface OnPublishResultListener {
        void onPublishResult(List<CardModel> entries);
    }
}
