package com.google.android.gms.internal.ads;

import com.google.common.collect.Ordering;

/**
 * Stand-in for the ad SDK's orderings, kept in Guava's Ordering: q natural, r reversed.
 */
@SuppressWarnings("rawtypes")
public final class mw {
    public static final Ordering q = Ordering.natural();
    public static final Ordering r = Ordering.natural().reverse();
}
