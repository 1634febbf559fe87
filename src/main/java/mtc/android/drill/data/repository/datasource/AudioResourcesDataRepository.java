/*
 * Downloads the audio a language pair needs and reports progress as a stream of
 * AudioResourceDownload events. For each queued request the Locale is loaded by id, every distinct
 * toAudio URL of its cards and subphrases is collected, and URLs whose file name already sits in
 * the target directory are dropped. processResource fetches the rest up to THREADS at a time,
 * writes each body to disk and emits a percentage. currentDownload and totalDownload are instance
 * fields shared by all of this: processResource sets them per locale, each response bumps
 * currentDownload, and emitResult reads both.
 */
package mtc.android.drill.data.repository.datasource;

import android.util.Log;

import com.fernandocejas.frodo.annotation.RxLogObservable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import mtc.android.drill.data.service.AudioService;
import mtc.android.drill.data.util.FilePathUtil;
import mtc.android.drill.domain.AudioResourceDownload;
import mtc.android.drill.domain.AudioResources;
import mtc.android.drill.domain.Card;
import mtc.android.drill.domain.Category;
import mtc.android.drill.domain.IncompleteLocaleAudioDownload;
import mtc.android.drill.domain.Locale;
import mtc.android.drill.domain.SubTask;
import mtc.android.drill.domain.repository.AudioResourcesRepository;
import mtc.android.drill.domain.repository.LocaleRepository;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

@Singleton
public class AudioResourcesDataRepository implements AudioResourcesRepository {

  /**
   * Concurrency cap for the download flatMap, e.g. 8 cores allow 12 requests at once.
   */
  private int THREADS = Runtime.getRuntime().availableProcessors() + 4;

  /**
   * Progress counters for the locale being processed; currentDownload starts at the count of files
   * already present.
   */
  private int currentDownload = 0;
  private int totalDownload = 0;

  private final AudioService service;
  private final LocaleRepository localeRepository;

  @Inject
  public AudioResourcesDataRepository(AudioService service, LocaleRepository localeRepository) {
    this.service = service;
    this.localeRepository = localeRepository;
  }

  @Override
  public Observable<AudioResourceDownload> queue(List<IncompleteLocaleAudioDownload> resources) {
    Log.d("ATD-332", "AudioResourcesDataRepository queue " + resources);
    // concatMap does not subscribe to the next request's stream until the previous one completes,
    // so locales are processed one after another.
    return Observable.from(resources).concatMap(createAudioItemsForDownload());
  }

  private Func1<IncompleteLocaleAudioDownload, Observable<AudioResourceDownload>> createAudioItemsForDownload() {
    return new Func1<IncompleteLocaleAudioDownload, Observable<AudioResourceDownload>>() {
      @Override
      public Observable<AudioResourceDownload> call(IncompleteLocaleAudioDownload res) {
        return getLocaleById(res.getLocaleId()).flatMap(createAudioUrls(res.getDirectory()));
      }

      Observable<Locale> getLocaleById(long localeId) {
        return localeRepository.getLocaleById(localeId);
      }

      Func1<Locale, Observable<AudioResourceDownload>> createAudioUrls(final String dir) {
        return new Func1<Locale, Observable<AudioResourceDownload>>() {
          @Override
          public Observable<AudioResourceDownload> call(Locale locale) {
            Log.d("ATD-332", "AudioResourcesDataRepository createAudioUrls " + locale);

            return processResource(createAudioResource(locale, dir));
          }
        };
      }

      // The counts come from different sources: the total is the number of distinct URLs, and the
      // downloaded count is every file in the directory. E.g. 40 URLs with 30 of their files
      // present leaves 10 to fetch.
      AudioResources createAudioResource(Locale locale, String directory) {
        List<String> audioUrls = extractUrls(locale.getData());
        List<String> downloadedAudioUrls = getCurrentDownloadedAudio(directory);
        AudioResources res =
            new AudioResources(locale.getId(), locale.toString(), directory, audioUrlsToDownload(audioUrls, downloadedAudioUrls),
                downloadedAudioUrls.size(), audioUrls.size());
        Log.d("ATD-332", "AudioResourcesDataRepository createAudioResource " + res);
        return res;
      }

      List<String> extractUrls(Map<String, List<Category>> data) {
        // The HashSet fetches a URL shared by several cards only once and leaves the list order
        // unspecified; only toAudio is collected, never fromAudio.
        Set<String> audioUrls = new HashSet<>();

        for (Map.Entry<String, List<Category>> entry : data.entrySet()) {
          List<Category> categories = entry.getValue();
          for (Category category : categories) {
            List<SubTask> subTasks = category.getSubtasks();

            for (SubTask subTask : subTasks) {
              List<Card> cards = subTask.getCards();

              for (Card card : cards) {
                audioUrls.add(card.getToAudio());

                // Subphrase audio is gathered with its parent card; the loop needs a non-null
                // list.
                for (Card sub : card.getSubphraseList()) {
                  audioUrls.add(sub.getToAudio());
                }
              }
            }
          }
        }
        return new ArrayList<>(audioUrls);
      }

      List<String> audioUrlsToDownload(List<String> audioItemsForLocale, List<String> currentAudioFiles) {
        List<String> downloadsLeftList = new ArrayList<>();
        for (String audioFile : audioItemsForLocale) {
          // A URL counts as done when a file with its last path component exists, whatever that
          // file's size or content.
          String filename = FilePathUtil.lastPathComponent(audioFile);
          if (currentAudioFiles.contains(filename) == false) {
            downloadsLeftList.add(audioFile);
          }
        }
        return downloadsLeftList;
      }

      List<String> getCurrentDownloadedAudio(String path) {
        File fileDir = createFileDir(path);
        // File.list gives null when the path is not a readable directory, which is treated as
        // nothing downloaded.
        String[] filenames = fileDir.list();
        return (filenames == null) ? new ArrayList<String>() : Arrays.asList(filenames);
      }

      File createFileDir(String path) {
        File file = new File(path);
        // Creates the target directory on first use so the later file writes have somewhere to go.
        if (file.exists() == false) {
          file.mkdirs();
        }
        return file;
      }
    };
  }

  private Observable<AudioResourceDownload> processResource(final AudioResources resource) {
    List<String> audioUrls = resource.getAudioUrls();

    Observable<AudioResourceDownload> downloadObservable;
    // With nothing left to fetch, one 100 percent success event is emitted and the counters are
    // left alone.
    if (audioUrls.size() == 0) {
      Log.d("ATD-332", "AudioResourcesDataRepository(resource.getLocaleId(), 100, true) ");
      downloadObservable = Observable.fromCallable(new Callable<AudioResourceDownload>() {
        @Override
        public AudioResourceDownload call() throws Exception {
          return new AudioResourceDownload(resource.getLocaleId(), 100, true);
        }
      });
    } else {
      // Progress counts files already present. E.g. a total of 40 with 10 left sets
      // currentDownload to 30, so the first response lifts it to 31 and reports floor(77.5) = 77.
      totalDownload = resource.getTotalAudioCount();
      currentDownload =
          totalDownload - audioUrls.size();


      // Up to THREADS requests run at once, so events arrive in completion order, not URL order.
      downloadObservable = Observable.from(audioUrls).flatMap(new Func1<String, Observable<AudioResourceDownload>>() {
        @Override
        public Observable<AudioResourceDownload> call(String url) {
          String filename = FilePathUtil.lastPathComponent(url);
          String filePath = resource.getDirectory() + File.separator + filename;
          long localeId = resource.getLocaleId();

          // Errors become a null body so one failed file does not end the stream; the counter
          // still advances for that file, which lets progress reach 100.
          return service.getAudio(url)
              .onErrorReturn(returnNullOnError())
              .doOnNext(new Action1<ResponseBody>() {

                @Override
                public void call(ResponseBody responseBody) {
                  currentDownload += 1;
                }
              })
              .flatMap(persistToDisk(filename, filePath, localeId));
        }
      }, THREADS);
    }

    return downloadObservable;
  }

  private Func1<Throwable, ResponseBody> returnNullOnError() {
    return new Func1<Throwable, ResponseBody>() {
      @Override
      public ResponseBody call(Throwable throwable) {
        return null;
      }
    };
  }

  private Func1<ResponseBody, Observable<AudioResourceDownload>> persistToDisk(final String filename, final String filePath,
      final long languagePairId) {
    return new Func1<ResponseBody, Observable<AudioResourceDownload>>() {
      @Override
      public Observable<AudioResourceDownload> call(ResponseBody responseBody) {
        // A null body marks a failed fetch: a failure event goes out and nothing is written.
        if (responseBody == null) {
          return Observable.just(emitResult(languagePairId, filename, false));
        }

        return writeToFile(responseBody, filePath)
            .map(convertResult(languagePairId));
      }
    };
  }

  private Func1<String, AudioResourceDownload> convertResult(final long languagePairId) {
    return new Func1<String, AudioResourceDownload>() {
      @Override
      public AudioResourceDownload call(String filename) {
        return emitResult(languagePairId, filename, true);
      }
    };
  }

  /**
   * Computed in float and then floored, e.g. 7 of 9 gives 77.
   */
  private AudioResourceDownload emitResult(long localeId, String filename, boolean success) {
    int progress = (int) Math.floor(((float) currentDownload / totalDownload) * 100);
    return new AudioResourceDownload(localeId, progress, success);
  }

  /**
   * Frodo logs every event of this observable.
   */
  @RxLogObservable(RxLogObservable.Scope.EVERYTHING)
  private Observable<String> writeToFile(final ResponseBody responseBody, final String filePath) {
    return Observable.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The whole body is read into memory and written in one call; finally closes the file even
        // if the write throws, and that error reaches the subscriber through fromCallable.
        FileOutputStream fos = new FileOutputStream(new File(filePath));
        try {
          fos.write(responseBody.bytes());
          fos.flush();
        } finally {
          fos.close();
        }

        return filePath;
      }
    }).doOnTerminate(new Action0() {
      @Override
      public void call() {
        responseBody.close();
      }
    });
  }
}
