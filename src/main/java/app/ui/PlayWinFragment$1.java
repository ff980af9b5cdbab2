package app.ui;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Emits the stored tutorial-shown flag. A failed read goes to onError, so no overlay is shown.
 */
final class PlayWinFragment$1 implements SingleOnSubscribe<Boolean> {
	private PlayWinFragment fragment;

	PlayWinFragment$1(PlayWinFragment playWinFragment) {
		this.fragment = playWinFragment;
	}

	@Override
	public final void subscribe(SingleEmitter<Boolean> singleEmitter) {
		try {
			singleEmitter.onSuccess(fragment.viewModel.getDataManager().isTutorialShown());
		} catch (Exception e) {
			singleEmitter.onError(e);
		}
	}
}
