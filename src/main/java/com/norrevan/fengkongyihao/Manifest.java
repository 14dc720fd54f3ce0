/*
 * Declares one custom permission name string, prefixed with the app's own package.
 */
package com.norrevan.fengkongyihao;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.norrevan.fengkongyihao.permission.JPUSH_MESSAGE";
  }
}
