package com.intellij.ide.W.L;

/**
 * Stand-in for the key helper that the encrypted tables (ClassRefTable, ComponentIds) call; it is
 * not part of this project. It derives no key: every lookup answers the same fixed value.
 */
public class ob {
    public static ob a(long a, long b, Object c) {
        return new ob();
    }

    public long a(long a) {
        return 0L;
    }
}
