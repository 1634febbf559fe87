package mtc.android.drill.view.adapter;

import javax.inject.Inject;

import mtc.android.drill.model.SubTaskModel;

/**
 * The drawer's third level: the subtasks of one group, each a set of cards.
 */
public class NavSubTaskAdapter extends NavListAdapter<SubTaskModel> {

    /**
     * Created by injection; each injection site gets whatever instance the component provides.
     */
    @Inject
    public NavSubTaskAdapter() {
    }

    /**
     * Each row shows the subtask's English title.
     */
    @Override
    protected String getLabel(SubTaskModel entry) {
        return entry.getEnglishTitle();
    }
}
