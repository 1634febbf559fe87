/*
 * Collects the audio file paths referenced by a content map by walking each category list, its
 * subtasks, their cards and each card's subphrases. Every non-empty audioUrl has its leading
 * separator stripped by FilePathUtil and goes into one shared HashSet. Duplicates therefore
 * collapse, and the returned list has no fixed order.
 */
package mtc.android.drill.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mtc.android.drill.data.util.FilePathUtil;
import mtc.android.drill.model.CardModel;
import mtc.android.drill.model.CategoryModel;
import mtc.android.drill.model.SubTaskModel;

public class AudioUrlUtils {

    public static List<String> extract(Map<String, List<CategoryModel>> content){
        Set<String> audioPath = new HashSet<>();
        fromMap (content, audioPath);
        // For example, two cards with the same audioUrl yield a single entry in the list.
        return new ArrayList<>(audioPath);
    }

    private static void fromMap(Map<String, List<CategoryModel>> categoryMap,
                                  Set<String> audioPath){
        // Map keys are ignored; only the category lists are visited.
        for(Map.Entry<String, List<CategoryModel>> entry : categoryMap.entrySet()) {
            fromCategory(entry.getValue(), audioPath);
        }
    }

    private static void fromCategory(List<CategoryModel> categories,
                                       Set<String> audioPath){
        for(CategoryModel category : categories){
            fromSubTask(category.getSubtasks(), audioPath);
        }
    }

    private static void fromSubTask(List<SubTaskModel> subTasks,
                                               Set<String> audioPath){
       for(SubTaskModel subTask : subTasks){
           fromCards(subTask.getCardsCollection(), audioPath);
       }
    }

    private static void fromCards(List<CardModel> cards, Set<String> audioPath) {
        for(CardModel card : cards){
            if(exist(card.audioUrl())){
                audioPath.add(FilePathUtil.stripStartingSeparator(card.audioUrl()));
            }
            fromSubphrase(card.subphrases(), audioPath);
        }
    }

    /**
     * Only one level of subphrases is read; subphrases of a subphrase are not visited.
     */
    private static void fromSubphrase(List<CardModel> cards, Set<String> audioPath) {
        for(CardModel card : cards){
            if(exist(card.audioUrl())){
                audioPath.add(FilePathUtil.stripStartingSeparator(card.audioUrl()));
            }
        }
    }

    private static boolean exist(String text) {
        return !TextUtils.isEmpty(text);
    }
}
