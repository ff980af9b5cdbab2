package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.talvaro.R;
import com.talvaro.data.model.responses.Tournament;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Decides on the main thread whether to show the first-run overlay on the top tournament.
 */
final class PlayWinFragment$2 implements SingleObserver<Boolean> {
	final PlayWinFragment fragment;

	PlayWinFragment$2(PlayWinFragment playWinFragment) {
		this.fragment = playWinFragment;
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
		// Added to the view model's composite, so this subscription is disposed along with the
		// view model's others.
		this.fragment.viewModel.getCompositeDisposable().add(disposable);
	}

	@Override
	public final void onSuccess(Boolean isTutorialAlreadyShown) {
		// Shown only if the stored flag is false and no overlay is already on screen.
		if (!isTutorialAlreadyShown && this.fragment.tapTarget == null) {
			try {
				if (this.fragment.viewModel.tournaments.size() > 0) {
					Tournament tournament = this.fragment.viewModel.tournaments.get(0);
					// Only a first tournament of type 1 gets the overlay.
					if (tournament != null && tournament.type == 1) {
						// Throws if the list has no laid-out child yet. tutorialShown then stays
						// false, so a later run can try again.
						View viewAtPosition = this.fragment.binding3.tournamentList.getChildAt(0).findViewById(R.id.container);
						viewAtPosition.getLocationOnScreen(new int[2]);
						// Set before showing, so another run in this instance does not build a
						// second overlay.
						this.fragment.tutorialShown = true;
						PlayWinFragment playWinFragment = this.fragment;
						FragmentActivity activity = this.fragment.getActivity();
						ShowcaseConfigBuilder showcaseConfigBuilder = new ShowcaseViewHelper(viewAtPosition, "Free practice", "Play unlimited for 60 minutes");
						showcaseConfigBuilder.textColor = 5;
						showcaseConfigBuilder.animated = true;
						showcaseConfigBuilder.defaultType = ShowcaseConfigBuilder.Mode.COMPACT;
						showcaseConfigBuilder.visible = true;
						showcaseConfigBuilder.enabled = true;
						showcaseConfigBuilder.cancelable = true;
						showcaseConfigBuilder.dimBackground = true;
						showcaseConfigBuilder.marginRes = R.dimen._13sdp;
						showcaseConfigBuilder.buttonColorRes = R.color.white;
						showcaseConfigBuilder.iconColorRes = R.color.white;
						showcaseConfigBuilder.paddingRes = R.dimen._11sdp;
						showcaseConfigBuilder.backgroundColorRes = R.color.sky_blue;
						showcaseConfigBuilder.titleColorRes = R.color.black;
						showcaseConfigBuilder.swipeable = true;
						// Keeping the overlay here blocks another one until a listener callback
						// clears it.
						playWinFragment.tapTarget = ShowcaseView.show(activity, showcaseConfigBuilder, new PlayWinFragment$2$3(this));
					}
				}
			} catch (Exception e) {
			}
		} else {
			// Already shown before, so run() stops checking for this instance.
			this.fragment.tutorialShown = true;
		}
	}

	@Override
	public final void onError(Throwable th) {
	}
}
