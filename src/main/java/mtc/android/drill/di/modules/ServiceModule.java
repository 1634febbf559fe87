/*
 * Turns each Retrofit service interface into a Dagger singleton: one shared OkHttpClient binding
 * feeds every provider, and each provider goes through create, which builds a fresh Retrofit with
 * the base URL, the RxJava call adapter and the Gson converter. Relative endpoint paths in the
 * interfaces resolve against that base URL.
 */
package mtc.android.drill.di.modules;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Provides;

import mtc.android.drill.data.service.AudioService;
import mtc.android.drill.data.service.FeedbackService;
import mtc.android.drill.data.service.LocaleService;
import mtc.android.drill.data.service.LoginService;
import mtc.android.drill.data.service.TranslationService;
import mtc.android.drill.data.service.UserService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The back end's services, all on one HTTP client. The server's address is the setting
 * "drill.baseUrl" (a system property), so it can point at another server, such as one on this
 * machine.
 */
@dagger.Module
public class ServiceModule {
    static final String BASE_URL_SETTING = "drill.baseUrl";
    private static final String DEFAULT_BASE_URL = "https://api.example/";

    /**
     * Read once when the module is constructed, so setting the property afterwards changes nothing
     * for this instance; a value whose path does not end in '/' makes Retrofit's builder throw
     * when a service is created.
     */
    private final String baseUrl = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    /**
     * A new Retrofit per service; the RxJava adapter lets interfaces return Observable and runs
     * the request when subscribed, while a Call return type, as in FeedbackService, needs no
     * adapter.
     */
    private <T> T create(OkHttpClient okHttpClient, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    @Provides
    @Singleton
    TranslationService providesTranslationService(OkHttpClient okHttpClient) {
        return create(okHttpClient, TranslationService.class);
    }

    @Provides
    @Singleton
    LocaleService providesLocaleService(OkHttpClient okHttpClient) {
        return create(okHttpClient, LocaleService.class);
    }

    @Provides
    @Singleton
    AudioService providesAudioService(OkHttpClient okHttpClient) {
        return create(okHttpClient, AudioService.class);
    }

    @Provides
    @Singleton
    LoginService loginService(OkHttpClient okHttpClient) {
        return create(okHttpClient, LoginService.class);
    }

    /**
     * UserService is bound twice under different names, which Dagger needs to tell the two
     * bindings apart; each name gets its own singleton proxy over the same interface.
     */
    @Provides
    @Singleton
    @Named("userInfo")
    UserService provideUserInfoService(OkHttpClient okHttpClient) {
        return create(okHttpClient, UserService.class);
    }

    @Provides
    @Singleton
    @Named("languageUser")
    UserService provideAssignedLangService(OkHttpClient okHttpClient) {
        return create(okHttpClient, UserService.class);
    }

    @Provides
    @Singleton
    FeedbackService providesFeedbackService(OkHttpClient okHttpClient) {
        return create(okHttpClient, FeedbackService.class);
    }
}
