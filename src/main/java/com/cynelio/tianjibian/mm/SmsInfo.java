/*
 * Holds the application id, application key and twenty pay codes as public constants. SmsCode is
 * zero-based, and final fixes only the array reference: its elements can still be reassigned.
 */
package com.cynelio.tianjibian.mm;

public class SmsInfo {
    // 应用代码
    public static final String APPID = "YOUR_APP_ID";

    //应用秘钥
    public static final String APPKEY = "YOUR_APP_KEY";

    //支付代码,应用计费代码
    public static final String[] SmsCode={"YOUR_PAYCODE_01","YOUR_PAYCODE_02",
            "YOUR_PAYCODE_03","YOUR_PAYCODE_04","YOUR_PAYCODE_05","YOUR_PAYCODE_06",
            "YOUR_PAYCODE_07","YOUR_PAYCODE_08","YOUR_PAYCODE_09","YOUR_PAYCODE_10",
            "YOUR_PAYCODE_11","YOUR_PAYCODE_12","YOUR_PAYCODE_13","YOUR_PAYCODE_14",
            "YOUR_PAYCODE_15","YOUR_PAYCODE_16","YOUR_PAYCODE_17","YOUR_PAYCODE_18",
            "YOUR_PAYCODE_19","YOUR_PAYCODE_20"};

}
