package app.ui;

final class PlayWinFragment$2$3 extends ShowcaseView.ShowcaseListener {
	private PlayWinFragment$2 owner;

	PlayWinFragment$2$3(PlayWinFragment$2 playWinFragment$2) {
		this.owner = playWinFragment$2;
	}

	@Override
	public final void onShowcaseViewDidHide(ShowcaseView showcaseView) {
		super.onShowcaseViewDidHide(showcaseView);
		this.owner.fragment.tapTarget = null;
		this.owner.fragment.viewModel.getDataManager().setTutorialShown();
	}

	@Override
	public final void onShowcaseViewHide(ShowcaseView showcaseView) {
		super.onShowcaseViewHide(showcaseView);
		this.owner.fragment.tapTarget = null;
		this.owner.fragment.viewModel.getDataManager().setTutorialShown();
	}

	@Override
	public final void onShowcaseViewTouchBlocked(ShowcaseView showcaseView, boolean z) {
		super.onShowcaseViewTouchBlocked(showcaseView, z);
		this.owner.fragment.tapTarget = null;
		this.owner.fragment.viewModel.getDataManager().setTutorialShown();
	}
}
