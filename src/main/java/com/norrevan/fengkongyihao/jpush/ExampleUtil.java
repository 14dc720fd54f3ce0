/*
 * Accepts a string only when it is non-null, non-empty and made wholly of the characters TAG_ALIAS
 * allows.
 */
package com.norrevan.fengkongyihao.jpush;

import java.util.regex.Pattern;

/**
 * Checks a push alias or tag before it is sent to JPush.
 */
public class ExampleUtil {
    /** Letters, digits, CJK characters and _ @ ! # $ & * + = . | only. */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

    public static boolean isValidTagAndAlias(String s) {
        // The + rejects an empty string, and matches() must cover the whole input, so "a b" fails
        // on the space.
        return s != null && TAG_ALIAS.matcher(s).matches();
    }
}
