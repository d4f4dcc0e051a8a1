/*
 * Holds the game's shared settings as static fields: version strings, identifiers, five numbered
 * option values, contact details, two-language button labels, hand names and a scale range.
 */
package com.lantafen.config;

public final class GameConstants {

	//General game information
    public static String versionName = "1.0.1";
    public static String appVersion = "1.0.1";
    public static String analyticsTrackingId = "YOUR_TRACKING_ID";

    public static String messageTag = "message";
    public static String messageType = "message";
    public static String appId = "YOUR_APP_ID";

    public static int optionOne = 1;
    public static int optionTwo = 2;
    public static int optionThree = 3;
    public static int optionFour = 4;
    public static int optionFive = 5;

    public static String websiteUrl = "https://www.google.com/";
    public static String supportPhone = "0900000000";

    //Define labels
    public static final String[] raiseLabels = new String[] {"Raise", "Đặt"};
    public static final String[] foldLabels = new String[] {"Fold", "Bỏ"};
    public static final String[] checkFoldLabels = new String[]{"  Check/Fold", "  Xem bài/Bỏ"};
    public static final String[] checkLabels = new String[]{"Check", "Xem"};
    public static final String[] callLabels = new String[]{"Call", "Theo"};
    public static final String[] callAnyLabels = new String[]{"Call any", "Tố"};
    public static final String[] raiseUpperLabels = new String[]{"RAISE", "Tố"};
    public static final String[] allInLabels = new String[]{"All in", "Tất tay"};
    public static final String[] okLabels = new String[]{"OK", "Đồng ý"};

    /** The last popup's answer: true once "Đồng ý" is pressed, false once it is closed. */
    public static boolean dialogConfirmed = false;
    public static boolean vibrationEnabled = false;

    /**
     * Nine names, indices 0 to 8, in the same order as the category codes
     * HandEvaluator.evaluateHand returns, whose own comments name the hands at those codes.
     */
    public static final String[] handNameLabels = new String[] {
            "Mậu thầu",
            "Đôi",
            "Thú",
            "Sám cô",
            "Sảnh",
            "Thùng",
            "Cù lũ",
            "Tứ quý",
            "Thùng phá sảnh"
    };

    public static float minScale = 0.25f;
    public static float maxScale = 1.2f;

}
