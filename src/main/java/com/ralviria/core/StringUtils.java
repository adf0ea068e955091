package com.ralviria.core;

public class StringUtils {

    /**
     * @param value text to check
     * @return true if text is null, empty or "null"
     */
    public static boolean isEmpty(CharSequence value) {
        return (value == null || value.equals("") || value.equals("null"));
    }

    public static String getCommonSecret() {
        return "YOUR_COMMON_SECRET";
    }

    /**
     * Same value as AppUtils.getAppKey.
     */
    public static String getCommonKey() {
        return AppUtils.getAppKey();
    }
}
