/*
 * A read-only List whose items are copied into a Guava ImmutableList.
 */
package com.google.android.gms.internal.ads;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.List;

/**
 * Stand-in for the ad SDK's immutable list, kept in Guava's ImmutableList.
 */
public final class Zv<E> extends AbstractList<E> {
    private final ImmutableList<E> items;

    public Zv(List<E> items) {
        this.items = ImmutableList.copyOf(items);
    }

    public static <E> Zv<E> v(E item) {
        return new Zv<>(ImmutableList.of(item));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
