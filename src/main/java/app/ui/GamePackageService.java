/*
 * Background job that walks every game stored in the local database, one at a time, checks each
 * game's cached package files against the cached server data, and downloads a fresh zip when the
 * cache is missing or stale. The index field is the cursor shared by onHandleWork, processNext and
 * the callbacks: when a game is done, either the subscriber here or UnzipCallback after extraction
 * calls processNext again, so games are handled in sequence. Cache checks run on the io scheduler
 * and their outcome is handled on the main thread.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.List;

public class GamePackageService extends JobIntentService {

    /**
     * Snapshot of all games taken when work starts; processNext reads it by index.
     */
    private List<GameEntity> packages;
    /**
     * Holds the cache-check subscriptions; a new container is created for each work run.
     */
    private CompositeDisposable disposables;
    /**
     * Position of the game currently being handled; onHandleWork sets it to -1 so the first
     * processNext moves it to 0.
     */
    private int index;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        try {
            disposables = new CompositeDisposable();
            packages = UserRepository.getInstance().prefs.database.getGameDao().getAllGames();
            index = -1;
            processNext();
        } catch (Throwable th) {
        }
    }

    final void processNext() {
        try {
            // Advancing before the bounds check lets every callback simply call processNext to
            // move on. Example: with 3 games index goes 0, 1, 2, and at 3 the size check fails and
            // the run ends.
            ++index;
            if (packages.size() > index) {
                GameEntity gameEntity = packages.get(index);
                // Entries that are null, have id 0 or an empty url are skipped by recursing
                // straight to the next index, one nested call per skipped entry.
                if (gameEntity != null && gameEntity.id != 0 && !TextUtils.isEmpty(gameEntity.url)) {
                    loadPackage(gameEntity.id, gameEntity.url, gameEntity.name);
                } else {
                    processNext();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Checks the cache for one package and then either downloads it or moves on. The cached data
     * map holds file-name prefixes mapped to expected hash strings, plus an optional vcode entry
     * holding the expected version text.
     */
    private void loadPackage(final int packageId, final String url, final String name) {
        try {
            disposables.add(UserRepository
                    .getInstance()
                    .getCachedData(String.valueOf(packageId))
                    // emits true when the cached package is missing or invalid and must be downloaded again
                    .map(new Function<HashMap<String, String>, Boolean>() {

                        @Override
                        public Boolean apply(HashMap<String, String> stringStringHashMap) throws Exception {
                            try {
                                // Each package lives in a directory named after its id under the
                                // app files directory, e.g. files/42 for id 42.
                                File cacheDir = new File(GameApp.getInstance().getFilesDir(), String.valueOf(packageId));
                                //verify version code and checksums of the cache directory vs server data
                                //invalidate cache if no match
                                try {
                                    // An empty map or an absent directory means nothing can be
                                    // verified, so a download is requested without deleting
                                    // anything.
                                    if (stringStringHashMap.isEmpty() || !cacheDir.exists()) {
                                        return true;
                                    }
                                    if (stringStringHashMap.containsKey("vcode")) {
                                        // The version file is the one found by the ver prefix; its
                                        // lines are joined without separators and compared
                                        // case-insensitively with the vcode value.
                                        File versionFile = AdvertisingIds.findFileByPrefix(cacheDir, "ver");
                                        if (versionFile != null && versionFile.exists()) {
                                            StringBuilder text = new StringBuilder();
                                            try {
                                                BufferedReader br = new BufferedReader(new FileReader(versionFile));
                                                String line;

                                                while ((line = br.readLine()) != null) {
                                                    text.append(line);
                                                }
                                                br.close();

                                            } catch (Throwable e) {

                                            }
                                            // A version mismatch deletes the whole package
                                            // directory before asking for a download; a failed
                                            // read leaves the text empty, which is then compared
                                            // like any other version text.
                                            if (!text.toString().equalsIgnoreCase(stringStringHashMap.get("vcode"))) {

                                                stringStringHashMap.get("vcode");
                                                try {
                                                    AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(packageId)));
                                                } catch (Throwable e) {

                                                }
                                                return true;
                                            }
                                        } else {
                                            // A vcode entry with no version file on disk also
                                            // wipes the directory and forces a download.
                                            try {

                                                AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(packageId)));
                                            } catch (Throwable e) {

                                            }
                                            return true;
                                        }
                                    }
                                } catch (Throwable t) {

                                }

                                // Every entry other than vcode must match, ignoring case, the
                                // md5Hex result for the file found by its prefix. The first
                                // mismatch logs a checksum-mismatch event with the game name to
                                // both loggers, deletes the directory and requests a download; if
                                // all entries match, the cache is kept.
                                for (String file : stringStringHashMap.keySet()) {
                                    if (!file.equalsIgnoreCase("vcode")) {
                                        File checkSumFile = AdvertisingIds.findFileByPrefix(cacheDir, file);
                                        String md5 = AdvertisingIds.md5Hex(checkSumFile);
                                        if (!stringStringHashMap.get(file).equalsIgnoreCase(md5)) {
                                            EventLogger.logGameNameEvent("GameP_CheckSumMismatch", name);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("GameName", name);
                                            AnalyticsLogger.logEvent("GameP_CheckSumMismatch", bundle, true);
                                            try {
                                                AdvertisingIds.deleteRecursively(new File(GameApp.getInstance().getFilesDir(), String.valueOf(packageId)));
                                            } catch (Throwable e) {

                                            }
                                            return true;
                                        }
                                    }
                                }
                                return false;
                            } catch (Throwable t) {
                                // An unexpected error while verifying counts as a valid cache, so
                                // the service moves on to the next game instead of downloading.
                                return false;
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {

                        @Override
                        public void accept(@NonNull Boolean needsDownload) throws Exception {
                            try {
                                // When true, any old zip for this id is removed and a new download
                                // starts, and UnzipCallback continues the sequence once it
                                // disconnects; when false, the next game is processed at once.
                                if (needsDownload) {
                                    try {
                                        // The zip path is files/<id>.zip, e.g. files/42.zip, the
                                        // same path UnzipCallback reads from.
                                        File f = new File(GameApp.getInstance().getFilesDir().getAbsolutePath(), packageId + ".zip");
                                        if (f.exists()) {
                                            f.delete();
                                        }
                                    } catch (Throwable ignored) {
                                    }

                                    try {
                                        DownloadParams params = new DownloadParams(url, GameApp.getInstance().getFilesDir().getAbsolutePath(), packageId + ".zip");
                                        params.id = packageId;
                                        DownloadRequest request = new DownloadRequest(params);
                                        request.listener = new DownloadListener(GamePackageService.this, packageId);
                                        request.start(new UnzipCallback(GamePackageService.this, packageId));
                                    } catch (Throwable ignored) {
                                    }
                                } else {
                                    processNext();
                                }
                            } catch (Throwable th) {

                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // An error from the cache lookup itself is handled like a stale cache:
                            // the old zip is deleted and the package is downloaded again.
                            try {
                                try {
                                    File f = new File(GameApp.getInstance().getFilesDir().getAbsolutePath(), packageId + ".zip");
                                    if (f.exists()) {
                                        f.delete();
                                    }
                                } catch (Throwable ignored) {
                                }

                                try {
                                    DownloadParams params = new DownloadParams(url, GameApp.getInstance().getFilesDir().getAbsolutePath(), packageId + ".zip");
                                    params.id = packageId;
                                    DownloadRequest request = new DownloadRequest(params);
                                    request.listener = new DownloadListener(GamePackageService.this, packageId);
                                    request.start(new UnzipCallback(GamePackageService.this, packageId));
                                } catch (Throwable ignored) {
                                }
                            } catch (Throwable th) {

                            }
                        }
                    }));
        } catch (Throwable e) {

        }
    }

}
