/*
 * Treats a null collection as empty, so callers need no separate null check.
 */
package com.pelvevik.modulebase.utils;

import java.util.Collection;

public class JListKit {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
