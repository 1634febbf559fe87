package mtc.android.drill.di;

/**
 * An activity that holds a component, which its fragments use to inject themselves.
 */
public interface HasComponent<C> {
    /**
     * C is the activity's own component type.
     */
    C getComponent();
}
