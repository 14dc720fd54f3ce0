package com.norrevan.fengkongyihao.util;

/**
 * Saves lists in SharedPreferences. LoginUser only declares a field of this type.
 */
public class ListDataSave {
}
