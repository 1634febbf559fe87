package mtc.android.drill.data.service;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Audio files, by the server path a card names.
 */
public interface AudioService {

    /**
     * A relative path resolves against the base URL; an absolute URL replaces it.
     */
    @GET
    Observable<ResponseBody> getAudio(@Url String url);
}
