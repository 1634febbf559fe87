package mtc.android.drill.view.fragment;

import android.support.v4.app.Fragment;

import butterknife.Unbinder;

import mtc.android.drill.di.HasComponent;

/**
 * Base of the card screen's fragments: view unbinding and component lookup.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * This is the runtime subclass's simple name, for example "CornerstoneFragment".
     */
    protected String TAG = getClass().getSimpleName();

    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every subclass sets unbinder in onCreateView.
        unbinder.unbind();
    }

    /**
     * A component of another type makes cast() throw ClassCastException.
     */
    protected <C> C getComponent(Class<C> componentType) {
        // The hosting activity must implement HasComponent.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
