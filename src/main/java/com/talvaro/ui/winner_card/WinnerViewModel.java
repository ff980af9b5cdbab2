package com.talvaro.ui.winner_card;

import android.databinding.ObservableField;

import com.talvaro.data.model.responses.ScreenContentResponse;
import com.talvaro.data.model.responses.TransferAmountResponse;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.ui.BaseViewModel;
import app.ui.GameEntity;
import app.ui.WinnerNavigator;

/**
 * View model of the winner card (WinnerActivity): the card's title and subtitle from screen content
 * 39. The helper classes GameConsumer, TransferObserver, GameErrorConsumer, ScreenContentObserver
 * and GameLoader carry its requests' results to the navigator.
 */
public class WinnerViewModel extends BaseViewModel<WinnerNavigator> {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();

    /**
     * Hands the game the card is about to the navigator.
     */
    public static final class GameConsumer implements Consumer<GameEntity> {
        private WinnerViewModel viewModel;

        public GameConsumer(WinnerViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void accept(GameEntity game) {
            viewModel.getNavigator().onResult(game);
        }
    }

    /**
     * Result of the new winner's prize transfer: status 1 passes the transfer id on, anything else or
     * a failed request shows the server's reason, or a generic one.
     */
    public static final class TransferObserver implements SingleObserver<TransferAmountResponse> {
        private WinnerViewModel viewModel;
        private int amount;
        private String mobileNumber;

        public TransferObserver(WinnerViewModel viewModel, int amount, String mobileNumber) {
            this.viewModel = viewModel;
            this.amount = amount;
            this.mobileNumber = mobileNumber;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(TransferAmountResponse response) {
            viewModel.setIsLoading(false);
            if (response != null && response.status == 1) {
                viewModel.getNavigator().onSuccess(response.transId);
            } else {
                viewModel.getNavigator().onError(response != null && response.errorDesc != null ? response.errorDesc : "Something went wrong");
            }
        }

        @Override
        public void onError(Throwable e) {
            viewModel.setIsLoading(false);
            viewModel.getNavigator().onError("Something went wrong");
        }
    }

    /**
     * A game that can't be read leaves the card without its game row.
     */
    public static final class GameErrorConsumer implements Consumer<Throwable> {
        private WinnerViewModel viewModel;

        public GameErrorConsumer(WinnerViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void accept(Throwable error) {
            viewModel.setIsLoading(false);
        }
    }

    /**
     * Screen content 39: the first text is the card's title, the second its subtitle. A shorter list
     * or an error leaves them as they are.
     */
    public static final class ScreenContentObserver implements SingleObserver<List<ScreenContentResponse>> {
        private WinnerViewModel viewModel;

        public ScreenContentObserver(WinnerViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(List<ScreenContentResponse> texts) {
            if (texts != null && texts.size() > 1) {
                viewModel.title.set(texts.get(0).screenText);
                viewModel.subtitle.set(texts.get(1).screenText);
            }
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    /**
     * Reads the game with gameId from the local games table.
     */
    public static final class GameLoader implements SingleOnSubscribe<GameEntity> {
        private WinnerViewModel viewModel;
        private int gameId;

        public GameLoader(WinnerViewModel viewModel, int gameId) {
            this.viewModel = viewModel;
            this.gameId = gameId;
        }

        @Override
        public void subscribe(SingleEmitter<GameEntity> emitter) {
            try {
                emitter.onSuccess(viewModel.getDataManager().prefs.database.getGameDao().getGameById(String.valueOf(gameId)));
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }
    }
}
