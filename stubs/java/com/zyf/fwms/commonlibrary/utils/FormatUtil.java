// Replaces commonlibrary's FormatUtil: format checks for mobile numbers, passwords and IP addresses.
package com.zyf.fwms.commonlibrary.utils;

import java.util.regex.Pattern;

public class FormatUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6-20 characters, digits and letters only, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
    private static final Pattern IP = Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isPasswordFormat(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** A dotted IPv4 address such as 192.168.1.10. */
    public static boolean isIpAddress(String address) {
        return address != null && IP.matcher(address).matches();
    }
}
