/*
 * Status callback for one package download. When the connection ends, it processes the downloaded
 * zip for that package on an io thread, then on the main thread tells the service to continue with
 * the next game. The service advances whether processing succeeds or fails, so a single bad
 * package does not halt the sequence.
 */
package app.ui;

import android.support.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

final class UnzipCallback implements StatusCallback {

    final GamePackageService service;
    final int packageId;

    UnzipCallback(GamePackageService gamePackageService, int packageId) {
        service = gamePackageService;
        this.packageId = packageId;
    }

    /**
     * Connecting needs no work; everything happens once the download disconnects.
     */
    @Override
    public final void onConnected() {
    }

    @Override
    public final void onDisconnected() {
        final UnzipCallback self = UnzipCallback.this;
        Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(@NonNull SingleEmitter<Boolean> it) {
                try {
                    // Reads files/<id>.zip, the path GamePackageService downloads to; any
                    // Exception thrown while processing is routed to onError.
                    AdvertisingIds.processDownloadedFile(new File(GameApp.getInstance().getFilesDir().getAbsolutePath() + "/" + self.packageId + ".zip"), self.packageId);
                    it.onSuccess(true);
                } catch (Exception e) {
                    it.onError(e);
                }
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public final void onSubscribe(@NonNull Disposable it) {
                    }

                    @Override
                    public final void onError(@NonNull Throwable it) {
                        // Failure still advances the sequence, exactly like success below.
                        self.service.processNext();
                    }

                    @Override
                    public final void onSuccess(@NonNull Boolean value) {
                        self.service.processNext();
                    }
                });
    }

}
