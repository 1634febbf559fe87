/*
 * Declares a Retrofit POST to the relative path feedback whose body and response are both a
 * Feedback; the caller runs the returned Call itself.
 */
package mtc.android.drill.data.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sends the user's feedback.
 */
public interface FeedbackService {

    @POST("feedback")
    Call<Feedback> sendFeedback(@Body Feedback body);

    class Feedback {
        /**
         * Gson reads these fields by reflection, so their names become the JSON keys.
         */
        final String subject;
        final String email;
        final String feedback;

        public Feedback(String subject, String email, String feedback) {
            this.subject = subject;
            this.email = email;
            this.feedback = feedback;
        }
    }
}
