/*
 * Format checks on phone numbers and passwords, each a pure function of its string argument.
 */
package com.draralix.www.client.utils;

import java.util.regex.Pattern;

/**
 * 账号与密码的格式校验
 */
public class PwdCheckUtil {

    /**
     * 11位大陆手机号，1开头
     */
    public static boolean isMobileNO(String mobile) {
        // The second digit must be 3 to 9, so 12345678901 fails; null fails rather than throwing.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 密码长度8~32位，数字、字母、符号至少包括两种
     */
    public static boolean isPwd(String pwd) {
        if (pwd == null || pwd.length() < 8 || pwd.length() > 32 || pwd.contains(" ")) {
            return false;
        }
        // Example: abcdefgh has one kind and fails, abcd1234 has two and passes; any character
        // other than ASCII digits or letters counts as a symbol.
        int kinds = 0;
        if (Pattern.compile("[0-9]").matcher(pwd).find()) kinds++;
        if (Pattern.compile("[a-zA-Z]").matcher(pwd).find()) kinds++;
        if (Pattern.compile("[^0-9a-zA-Z]").matcher(pwd).find()) kinds++;
        return kinds >= 2;
    }

    /**
     * 所有字符都相同，如 111111
     */
    public static boolean isAllSame(String pwd) {
        // Empty and one-character strings return true; null throws.
        for (int i = 1; i < pwd.length(); i++) {
            if (pwd.charAt(i) != pwd.charAt(0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 连续的数字，升序或降序，如 123456、654321
     */
    public static boolean isLianxu(String pwd) {
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < pwd.length(); i++) {
            // Compares character codes, so abc and cba count too, not only digit runs; under two
            // characters the result is false.
            int diff = pwd.charAt(i) - pwd.charAt(i - 1);
            up &= diff == 1;
            down &= diff == -1;
        }
        return pwd.length() > 1 && (up || down);
    }
}
