/*
 * Null-safe emptiness test: null collections count as empty.
 */
package com.pelvevik.foundation.util;

import java.util.Collection;

public class FdtJListKit {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
