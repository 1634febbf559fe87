/*
 * Switches which fragment is visible inside one activity. The deck, cornerstone and study
 * fragments share the content container, and the search fragment has its own container. All four
 * are added once and afterwards only hidden or shown. currentExploratoryView remembers the last of
 * the three so that leaving search can restore it. setUpViews must run before any navigate call,
 * because it adds the fragments and stores the listener that two of the navigate methods call.
 * Switching among the three views may also start a one-time rating prompt driven by static fields
 * on MainActivity, which leads to the store page or the feedback dialog.
 */
package mtc.android.drill.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.Date;

import javax.inject.Inject;

import mtc.android.drill.R;
import mtc.android.drill.di.PerActivity;
import mtc.android.drill.settings.feedback.FeedbackDialogFragment;
import mtc.android.drill.settings.feedback.FeedbackOptionFragment;
import mtc.android.drill.view.activity.BaseActivity;
import mtc.android.drill.view.activity.MainActivity;
import mtc.android.drill.view.fragment.CornerstoneFragment;
import mtc.android.drill.view.fragment.DeckFragment;
import mtc.android.drill.view.fragment.SearchTabFragment;
import mtc.android.drill.view.fragment.StudyFragment;

@PerActivity
public class CardViewNavigator {

    private static final String TAG = "CardViewNavigator";
    /**
     * Lets the host know which mode the screen is entering; the navigator calls it before it swaps
     * fragments.
     */
    public interface OnNavigationListener {
        void enterExploratoryView();
        void enterSearchView();
    }

    private BaseActivity activity;
    private DeckFragment deckFragment;
    private CornerstoneFragment cornerstoneFragment;
    private StudyFragment studyFragment;
    private SearchTabFragment searchFragment;
    private FeedbackOptionFragment feedbackOption;
    private FeedbackDialogFragment feedback;
    /**
     * Holds only deck, cornerstone or study, never search, so navigateToCurrentExploratoryView
     * always restores one of the three.
     */
    private Fragment currentExploratoryView;

    private OnNavigationListener navigationListener;

    /**
     * All fragments are created here, but none is attached until setUpViews adds them.
     */
    @Inject
    public CardViewNavigator(BaseActivity activity) {
        this.deckFragment = new DeckFragment();
        this.cornerstoneFragment = new CornerstoneFragment();
        this.studyFragment = new StudyFragment();
        this.feedbackOption = new FeedbackOptionFragment();
        this.feedback = new FeedbackDialogFragment();
        this.searchFragment = new SearchTabFragment();

        this.activity = activity;
        // Defaults to the deck, so returning from search before any other navigation shows the
        // deck.
        this.currentExploratoryView = deckFragment;
    }

    public void setUpViews(OnNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
        activity.addFragment(R.id.content_container, deckFragment);
        activity.addFragment(R.id.content_container, cornerstoneFragment);
        activity.addFragment(R.id.content_container, studyFragment);
        activity.addFragment(R.id.search_container, searchFragment);

        // Every fragment starts hidden; the caller picks the first visible view with a navigate
        // call.
        hideExploratoryView();
        activity.hideFragment(searchFragment);
    }


    /**
     * Uses the listener stored by setUpViews, so calling this before setUpViews throws a
     * NullPointerException.
     */
    public void navigateToCurrentExploratoryView() {
        navigationListener.enterExploratoryView();

        activity.hideFragment(searchFragment);
        activity.showFragment(currentExploratoryView);
    }

    /**
     * Hides all three regardless of which is current, so no stale exploratory view stays visible
     * under search.
     */
    private void hideExploratoryView() {
        activity.hideFragment(cornerstoneFragment);
        activity.hideFragment(deckFragment);
        activity.hideFragment(studyFragment);
    }

    public void navigateToDeck() {
    	//If it hasn't been rated yet and it has been 24 hours then ask
    	if(MainActivity.rated ==false && MainActivity.time != 0){
    		Date date = new Date();
    		// 1000*60*60*24 is 86,400,000 ms, one day. A time stored 25 hours earlier gives
    		// 90,000,000 ms, which is larger, so the prompt fires. At exactly 24 hours the strict
    		// comparison does not fire. A stored time of 0 skips the check.
    		if ((date.getTime() - MainActivity.time ) >1000*60*60*24){

    			// AskForRating sets MainActivity.rated to true, so later navigations skip the
    			// prompt.
    			AskForRating();
    		}
    	}
        // The previous view is hidden before the new one is shown. If the current view is already
        // the deck, the same fragment is hidden and shown again and stays visible.
        activity.hideFragment(currentExploratoryView);
        activity.showFragment(deckFragment);
        currentExploratoryView = deckFragment;
        
    }

    public void navigateToCornerstone() {
    	//If it hasn't been rated yet and it has been 24 hours then ask
    	if(MainActivity.rated ==false && MainActivity.time != 0){
    		Date date = new Date();
    		// Same one-day rating check as navigateToDeck.
    		if ((date.getTime() - MainActivity.time ) > 1000*60*60*24){

    			AskForRating();
    		}
    	}
        activity.hideFragment(currentExploratoryView);
        activity.showFragment(cornerstoneFragment);
        currentExploratoryView = cornerstoneFragment;
    }

    public void navigateToStudy() {
    	//If it hasn't been rated yet and it has been 24 hours then ask
    	if(MainActivity.rated ==false && MainActivity.time != 0){
    		Date date = new Date();
    		// Same one-day rating check as navigateToDeck.
    		if ((date.getTime() - MainActivity.time ) >1000*60*60*24){

    			AskForRating();
    		
    		}
    	}
        activity.hideFragment(currentExploratoryView);
        activity.showFragment(studyFragment);
        currentExploratoryView = studyFragment;
    }

    /**
     * currentExploratoryView is left unchanged here so that navigateToCurrentExploratoryView can
     * bring back the view that was open before search.
     */
    public void navigateToSearch() {
        navigationListener.enterSearchView();

        hideExploratoryView();
        activity.showFragmentWithAnimation(searchFragment,
                R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public void showFeedback(String feedbackOption) {
        // A new dialog is built on each call so the option string reaches it through newInstance;
        // the field keeps only the latest one.
        feedback = FeedbackDialogFragment.newInstance(feedbackOption);
        feedback.show(activity.getFragmentManager(), feedback.tag());
    }

    public void showFeedbackOption() {
        // Shows the single instance created in the constructor rather than a new one.
        feedbackOption.show(activity.getFragmentManager(), feedbackOption.tag());
    }
    private void rateAppDialog() {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Starts the store intent only if some installed activity resolves the market URI;
        // otherwise nothing happens, instead of startActivity failing.
        if (activity.getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
            activity.startActivity(rateAppIntent);
        }
    }

    //If the user accepted to rate drill
	private void wantToRateQuestion() {
		// Shown after the user says they enjoy the app; only "Write a Review" leads anywhere, to
		// rateAppDialog.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		// Setting Dialog Title
		alertDialog.setTitle("Want to rate Drill?");
		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton("Write a Review",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Lets rate the app
                        rateAppDialog();
						
					}
				});

		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("Not now",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing

					}
				});
		// Showing Alert Message
		alertDialog.show();
	}
    /**
     * The flag is written to the "FIRST" preferences and to MainActivity.rated before any dialog
     * appears. This records the prompt as done whichever answer the user gives. apply writes the
     * preference asynchronously.
     */
    private void AskForRating() {
        // Put the shared preferences to true
        SharedPreferences settings = activity.getSharedPreferences("FIRST", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("RATED", true);
        editor.apply();

        MainActivity.rated = true;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Back and taps outside cannot dismiss this dialog, so the user must choose one of the two
        // buttons.
        alertDialog.setCancelable(false);

        // Setting Dialog Title
        alertDialog.setTitle("Enjoying Drill?");


        alertDialog.setPositiveButton("Yes!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A positive answer moves on to the review question.
                wantToRateQuestion();
            }
        });

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("Not Really", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               // A negative answer offers feedback instead of a review.
               feedbackDialog();
            }
        });

        // Showing Alert Message
        alertDialog.show();

    }
    //Ask if the user wants to send some feedback/
	private void feedbackDialog() {
		// We want them to send some feedback
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		// Setting Dialog Title
		alertDialog.setTitle("Want to send us some feedback?");

		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton("Sure",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// will go to the feedback dialog
                        showFeedback("");
					}
				});

		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("No thanks",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing

					}
				});
		// Showing Alert Message
		alertDialog.show();

	}
}
