package com.google.android.gms.internal.ads;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

/**
 * Stand-in for the ad SDK's comparison chain, kept in Guava's ComparisonChain: a starts it, a()
 * gives the result.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Sv {
    public static final Sv a = new Sv(ComparisonChain.start());

    private final ComparisonChain chain;

    private Sv(ComparisonChain chain) {
        this.chain = chain;
    }

    public Sv b(int left, int right) {
        return new Sv(chain.compare(left, right));
    }

    public Sv c(Object left, Object right, Comparator comparator) {
        return new Sv(chain.compare(left, right, comparator));
    }

    /**
     * false ranks below true.
     */
    public Sv d(boolean left, boolean right) {
        return new Sv(chain.compareFalseFirst(left, right));
    }

    /**
     * true ranks below false.
     */
    public Sv e(boolean left, boolean right) {
        return new Sv(chain.compareTrueFirst(left, right));
    }

    public int a() {
        return chain.result();
    }
}
