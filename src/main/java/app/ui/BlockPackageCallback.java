/*
 * Reports a package request's start, finish, empty, retry, cancel and join events, and the loaded
 * list with winnings and coins.
 */
package app.ui;

import com.talvaro.data.model.responses.BlockPackage;

import java.util.ArrayList;

public interface BlockPackageCallback {

    void onRequestStarted();

    void onEmpty();
    void onJoinClicked();
    void onRequestFinished();

    void onRetry();

    void onPackagesLoaded(ArrayList<BlockPackage> packageList, int getTotalWinnings, String userCoins);

    void onCancelled();
}
