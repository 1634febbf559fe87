package mtc.android.drill.view;

/**
 * Options view for mDrill.
 */
public interface OptionsView{

    public void setDisplayBoth(boolean displayBoth);

}
