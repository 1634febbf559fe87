package mtc.android.drill.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

public class TextBoldTransformUtil {
    private static final String TAG = "TextBoldTransformUtil";

    /**
     * Returns the original text with every case- and accent-insensitive match of filterText set in
     * bold.
     */
    public static Spanned apply(String originalText, String filterText) {
        return setSpan(originalText, filterText);
    }

    private static Spanned setSpan(String originalText, String searchText) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(originalText);

        List<HighlightSpanRange> spanRangeList = findMatch(originalText, searchText);

        if(!spanRangeList.isEmpty()) {
            for(HighlightSpanRange spanRange : spanRangeList) {
                spannableStringBuilder.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        spanRange.start(),
                        spanRange.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }

        return spannableStringBuilder;
    }

    private static List<HighlightSpanRange> findMatch(String source, String pattern) {
        //check if search has accent
        boolean searchHasAccent = StringUtils.hasDiacritics(pattern);

        // Uses the default locale. An accented search uses SECONDARY strength, so accents must
        // match; a plain search uses PRIMARY, so accents and case are ignored.
        Collator collator = Collator.getInstance();

        if(searchHasAccent) {
            collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
            collator.setStrength(Collator.SECONDARY);
        } else {
            collator.setDecomposition(Collator.NO_DECOMPOSITION);
            collator.setStrength(Collator.PRIMARY);
        }

        List<HighlightSpanRange> result = new ArrayList<>();
        HighlightSpanRange spanRange = new HighlightSpanRange();

        int searchIndex = 0;

        /**The length of pattern**/
        int searchLength = pattern.length();
        // An empty pattern matches nothing, so the text stays plain.
        if (searchLength == 0) {
            return result;
        }

        /**The length of source**/
        int sourceLength = source.length();

        // Counts the characters consumed since the current match started, so a failed partial
        // match can rewind.
        int sinceMatchStart = 0;
        for(int i=0;i<sourceLength;i++) {
            String letter = source.substring(i, i+1);
            sinceMatchStart++;
            if(!searchHasAccent) {
                // A lone combining mark strips to "", so the empty check below skips it without
                // advancing the pattern.
                letter = StringUtils.stripAccents(letter);
            }

            if(!TextUtils.isEmpty(letter)) {
            /*Compare one character at a time of source and pattern*/
                String searchKey = pattern.substring(searchIndex, searchIndex + 1);

                if(collator.compare(letter, searchKey) == 0) {
                    if(spanRange.start == -1) {
                        spanRange.start = i; // store only the start index or position
                        sinceMatchStart = 0;
                    } else {
                        spanRange.end = i+1;
                    }

                /*If the last character of searched and matched then stop and add data to array*/
                    if((++searchIndex) == searchLength) {
                        // A trailing combining mark right after the match is pulled into the span
                        // so the accent stays bold with its letter.
                        int nextIndex = i + 1;
                        if(nextIndex < sourceLength) {
                            letter = source.substring(nextIndex, nextIndex + 1);
                            if(!searchHasAccent) {
                                letter = StringUtils.stripAccents(letter);
                            }
                            if (TextUtils.isEmpty(letter)) {
                                spanRange.end = nextIndex+1;
                            }
                        }

                        result.add(spanRange);
                        spanRange = new HighlightSpanRange();
                /*Reset and start again*/
                        searchIndex = 0;
                        sinceMatchStart = 0;
                    }
                }
                else{
                    if(spanRange.start>-1){
                        spanRange.reset();
                        searchIndex = 0;
                        // Rewinds so the scan restarts one character after the failed match began.
                        // For example, for source "aab" and pattern "ab", the scan rewinds to
                        // index 1 and finds "ab" there.
                        i = i-sinceMatchStart;
                        sinceMatchStart=0;
                    }
                }
            }
        }

        return result;
    }

    /**Inner class to store the range of start and end position for the searched pattern**/
    private static class HighlightSpanRange {
        private int start = -1;
        private int end = -1;
        /**
         * The method used to set the default length = -1
         */
        HighlightSpanRange() {
            reset();
        }

        /**
         * The method used to reset the length = -1
         */
        void reset() {
            end = -1;
            start = -1;
        }

        /**
         * The method get the start position of the span
         * @return start position
         */
        public int start() {
            return start;
        }

        /**
         * The method get the end position of the span
         * @return end position
         */
        public int end() {
            // A one-character match never sets end, so the span covers just start to start+1.
            return end == -1? start + 1: end;
        }
    }
}
