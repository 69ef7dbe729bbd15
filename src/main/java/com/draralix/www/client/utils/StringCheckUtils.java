/*
 * Checks bank card numbers with the Luhn checksum. checkBankCard splits off the last digit and
 * compares it against the check digit that getBankCardCheckCode computes from the digits before
 * it; 'N' from the computation means the prefix was not all digits.
 */
package com.draralix.www.client.utils;

/**
 * 验证工具类
 */
public class StringCheckUtils {

    /**
     * 功能：检验银行卡号是否能过校验
     * 参数：银行卡号
     * 返回：true：能 false：不能
     */
    public static boolean checkBankCard(String bankcard){
        // A null card throws NullPointerException here, and an empty one throws because substring
        // gets end index -1. A one-digit card leaves an empty prefix, which yields 'N' and so
        // false.
        char bit = getBankCardCheckCode(bankcard
                .substring(0, bankcard.length() - 1));
        if(bit == 'N'){
            return false;
        }
        return bankcard.charAt(bankcard.length() - 1) == bit;
    }

    /**
     * 功能：获取银行卡校验码
     * 参数：不含校验位的银行卡号
     * 返回：校验码（若格式有误返回'N')
     */
    public static char getBankCardCheckCode(String nonCheckCodeCardId){
        // 如果传的不是数字返回N
        if(nonCheckCodeCardId == null
                || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            return 'N';
        }
        // 转换为字符
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // j counts positions from the rightmost digit of the prefix, so the rightmost digit and
        // every second one leftward are doubled. A doubled result has its two digits summed: for
        // example, 7 doubles to 14, which adds 1+4=5.
        for(int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            // 从最后依次乘 2，1，2，1。。。。。
            if(j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // 取模并得到校验位
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }
}
