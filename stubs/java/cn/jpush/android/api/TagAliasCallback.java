// Stand-in for JPush's Android SDK (cn.jpush.android.api), which no registry here serves.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Hears the push service's answer to setAliasAndTags: code 0 when the alias and tags are set.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
