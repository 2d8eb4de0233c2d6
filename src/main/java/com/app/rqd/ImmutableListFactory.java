package com.app.rqd;

import java.util.List;

/**
 * Builds an unmodifiable list of four non-null elements.
 */
public abstract class ImmutableListFactory {

    /**
     * Always returns four elements in argument order. A null argument throws NullPointerException.
     */
    public static List listOf(Object a, Object b, Object c, Object d) {
        Object[] keys = { a, b, c, d };
        return UnmodifiableListBuilder.toUnmodifiableList(keys);
    }

}
