/*
 * Drops repeats by equals and hashCode, keeping the order of first occurrences: [a, b, a] gives
 * [a, b].
 */
package com.MimeDex.utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class ListUtils {

    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
