/*
 * Copies an array into a new ArrayList, throwing NullPointerException at the first null element,
 * and returns a read-only view; an empty array gives an empty list.
 */
package com.app.rqd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * General-purpose, loop-based unmodifiable list builder; rejects null elements.
 */
public abstract class UnmodifiableListBuilder {

    public static List toUnmodifiableList(Object[] keys) {
        ArrayList<Object> list = new ArrayList<>(keys.length);
        for (Object key : keys) {
            list.add(Objects.requireNonNull(key));
        }
        return Collections.unmodifiableList(list);
    }

}
