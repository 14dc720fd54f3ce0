/*
 * Builds a pinyin key for each brand once, in the constructor, and sorts brands by that key
 * through compareTo. IndexAdapter reads the same key to pick each row's index letter. pinyin is
 * never null, so later code can read it without a check.
 */
package com.norrevan.fengkongyihao.models;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * One row of the brand picker: the brand name, its id and the name's pinyin, which files it under
 * an index letter.
 */
public class Caruser implements Comparable<Caruser> {

    private String name;
    private String mId;
    private String pinyin;

    /**
     * The pinyin is the name in lower case with each Chinese character by its first reading,
     * without tones; other characters stay as they are.
     */
    public Caruser(String name, String mId) {
        this.name = name;
        this.mId = mId;
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // A null name gives an empty pinyin rather than an exception.
        for (char c : (name == null ? "" : name).toCharArray()) {
            String[] readings = null;
            try {
                // pinyin4j returns null for a character that is not Chinese, so the fallback below
                // applies to it; e.g. "奥迪A4" becomes "aodia4".
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // Only readings[0] is used, so a character with several readings always gets its first
            // one.
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c).toLowerCase());
        }
        pinyin = sb.toString();
    }

    public String getName() {
        return name;
    }

    public String getmId() {
        return mId;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * By pinyin, so names starting with a digit come first, then by name.
     */
    @Override
    public int compareTo(Caruser o) {
        // Plain String order on the lower-cased key puts digits before letters, e.g. "4s" before
        // "aodi".
        int c = pinyin.compareTo(o.pinyin);
        if (c != 0) {
            return c;
        }
        // Names are compared only when the pinyin keys are equal, e.g. two characters with the
        // same reading; a null name counts as "" here.
        String a = name == null ? "" : name;
        String b = o.name == null ? "" : o.name;
        return a.compareTo(b);
    }
}
