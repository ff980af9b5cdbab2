package app.ui;

/**
 * Keys of the settings kept in the DBKeyValue table. The upper-case names are other names for the
 * same settings, so each holds the same key.
 */
public final class PrefKeys {
    public static final String autoStartAsked = "autoStartAsked";
    public static final String defaultGameId = "defaultGameId";
    public static final String firstRegister = "firstRegister";
    public static final String firstWinnNotiData = "firstWinnNotiData";
    public static final String inappGNoti = "inappGNoti";
    public static final String inviteAnimShareType = "inviteAnimShareType";
    public static final String inviteAnimType = "inviteAnimType";
    public static final String keyAawess = "keyAawess";
    public static final String keyCcwess = "keyCcwess";
    public static final String keyCcwwss = "keyCcwwss";
    public static final String keyPpwwss = "keyPpwwss";
    public static final String keyTtwwss = "keyTtwwss";
    public static final String lastInappGNotiTime = "lastInappGNotiTime";
    public static final String lastSyncTime = "lastSyncTime";
    public static final String APK_UPDATE_CHECK_TIME = lastSyncTime;
    public static final String pracTutShown = "pracTutShown";
    public static final String reedemtionFirst = "reedemtionFirst";
    public static final String refLink = "refLink";
    public static final String regTime = "regTime";
    public static final String shortcutCreated = "shortcutCreated";
    public static final String twoTimesHandAnim = "twoTimesHandAnim";
    public static final String uniqueLaunch = "uniqueLaunch";
    public static final String uniqueLaunchScratch = "uniqueLaunchScratch";
    public static final String userEmailId = "userEmailId";
    public static final String userImg = "userImg";
    public static final String userMobileNo = "userMobileNo";
    public static final String userUpiId = "userUpiId";
    public static final String LOGIN = userMobileNo;
    public static final String TOKEN = userEmailId;
    public static final String FIRST_WIN_REWARD_POPUP = firstWinnNotiData;
    public static final String MOBILE_NO = userMobileNo;
    public static final String REG_TIME = regTime;
    public static final String UPI_ID = userUpiId;
    public static final String USER_IMAGE_URL = userImg;

    private PrefKeys() {
    }
}
