/*
 * Emits true only when the fragment's activity passes FileDownloader.checkNotNull and the stored
 * autoStartAsked value does not parse as true. FirstFragment runs it on the IO scheduler, and any
 * exception goes to onError instead of a result.
 */
package app.ui;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class ReferrerCheckOnSubscribe implements SingleOnSubscribe<Boolean>
{
    private FirstFragment fragment;

    ReferrerCheckOnSubscribe(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) throws Exception
    {
        boolean result = false;
        try {
            if (FileDownloader.checkNotNull(fragment.getActivity()) && !Boolean.valueOf(UserRepository.getInstance
                    ().prefs.database.getDbKeyValueDao().getValue(PrefKeys.autoStartAsked))) {
                result = true;
            }

            emitter.onSuccess(Boolean.valueOf(result));
        } catch (Exception e) {
            emitter.onError(e);
        }

    }
}
