package com.norrevan.fengkongyihao.models;

/**
 * One row of the brand picker: the brand name, its id and the index letter it is filed under.
 */
public class Caruser implements Comparable<Caruser> {

    private String name;
    private String mId;
    private String pinyin;

    /**
     * The index letter is the upper-cased first letter of the name when that is A-Z; any other
     * start, a Chinese character or a digit, is filed under "#".
     */
    public Caruser(String name, String mId) {
        this.name = name;
        this.mId = mId;
        char first = name == null || name.isEmpty() ? ' ' : Character.toUpperCase(name.charAt(0));
        pinyin = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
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
     * By index letter ("#" first), then by name.
     */
    @Override
    public int compareTo(Caruser o) {
        int c = pinyin.compareTo(o.pinyin);
        if (c != 0) {
            return c;
        }
        String a = name == null ? "" : name;
        String b = o.name == null ? "" : o.name;
        return a.compareTo(b);
    }
}
