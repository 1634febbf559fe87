/*
 * Base class for the dialog fragments. It holds the injected navigator and the Butter Knife
 * unbinder, styles the dialog window, and resolves Dagger components from the host activity.
 * Subclasses must assign unbinder in onCreateView, because onDestroyView calls unbind on it
 * without a check.
 */
package mtc.android.drill.view.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Unbinder;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.HasComponent;
import mtc.android.drill.navigation.FragmentDialogNavigator;

public abstract class BaseDialogFragment extends DialogFragment {

    Window window;

    @Inject
    protected FragmentDialogNavigator navigator;

    protected Unbinder unbinder;

    protected void applyStyle() {
        Window window = getDialog().getWindow();
        assert window != null;
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The window is placed at the top end edge at full width, with the background dimming flag
        // cleared.
        wlp.gravity = GravityCompat.END | Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        window = getDialog().getWindow();
        // The 0.3 dim amount is set once the dialog exists. onHiddenChanged and onPause reset it
        // to zero.
        window.setDimAmount(0.3f);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        window.setDimAmount(0f);
    }

    @Override
    public void onPause() {
        super.onPause();
        window.setDimAmount(0f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent. The cast to componentType throws
        // ClassCastException if the component is of a different type.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    public void display(FragmentManager fragmentManager) {
        show(fragmentManager, tag());
    }

    public String tag() {
        // The simple class name is used as the fragment-manager tag, so every instance of one
        // subclass shares the same tag.
        return getClass().getSimpleName();
    }

}
