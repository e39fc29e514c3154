/*
 * Scores one track of a group against jI's preferred languages, the selection flags in s.e and the
 * role bits in s.f, then orders candidates by those scores. Every field is set once in the
 * constructor; a() returns the eligibility t and compareTo runs a fixed comparison chain.
 */
package com.google.android.gms.internal.ads;

public final class lI extends nI implements Comparable {
    public final int t;
    public final boolean u;
    public final int y;
    public final int x;
    public final int z;
    public final boolean B;
    public final int A;
    public final boolean v;
    public final boolean w;

    public lI(int groupIndex, na group, int trackIndex, jI params, int rendererIndex, String text, String extra) {
        super(groupIndex, group, trackIndex);
        this.u = Yt.l(rendererIndex, false);
        int selectionFlags = this.s.e;
        params.getClass();
        Zv preferredLanguages = params.p;
        this.v = 1 == (selectionFlags & 1);
        this.w = (selectionFlags & 2) != 0;
        Zv languages;
        if (extra != null) {
            languages = Zv.v(extra);
        } else if (preferredLanguages.isEmpty()) {
            languages = Zv.v("");
        } else {
            languages = preferredLanguages;
        }
        int index = 0;
        int score;
        // x ends at the index of the first language whose pI.b score is positive, and y at that
        // score; with no match x is Integer.MAX_VALUE and y is 0.
        while (true) {
            if (index >= languages.size()) {
                index = Integer.MAX_VALUE;
                score = 0;
                break;
            }
            score = pI.b(this.s, (String) languages.get(index), false);
            if (score > 0) {
                break;
            }
            index += 1;
        }
        this.x = index;
        this.y = score;
        int roleMask;
        if (extra != null) {
            roleMask = 1088;
        } else {
            roleMask = 0;
        }
        // z counts the role bits shared with the mask, or is Integer.MAX_VALUE when f equals a
        // nonzero mask: with extra set, f = 1088 gives MAX_VALUE and f = 64 gives 1; with extra
        // null the mask is 0, so z is 0.
        if (this.s.f == 0 || this.s.f != roleMask) {
            this.z = Integer.bitCount(this.s.f & roleMask);
        } else {
            this.z = Integer.MAX_VALUE;
        }
        this.B = (this.s.f & 1088) != 0;
        boolean noLanguage = pI.c(text) == null;
        this.A = pI.b(this.s, text, noLanguage);
        boolean matches = this.y > 0 || (preferredLanguages.isEmpty() && this.z > 0) || this.v || (this.w && this.A > 0);
        // t is 1 only when Yt.l accepts the renderer under params.y and at least one of the four
        // match conditions holds.
        this.t = Yt.l(rendererIndex, params.y) && matches ? 1 : 0;
    }

    @Override
    public final int a() {
        return this.t;
    }

    @Override
    public final boolean b(nI nIVar) {
        lI otherCandidate = (lI) nIVar;
        return false;
    }

    public final int c(lI other) {
        Sv chain = Sv.a.d(this.u, other.u).c(Integer.valueOf(this.x), Integer.valueOf(other.x), mw.r).b(this.y, other.y).b(this.z, other.z).d(this.v, other.v).c(Boolean.valueOf(this.w), Boolean.valueOf(other.w), this.y == 0 ? mw.q : mw.r).b(this.A, other.A);
        // B only breaks ties when z is 0, after every other comparison.
        return (this.z == 0 ? chain.e(this.B, other.B) : chain).a();
    }

    @Override
    public final int compareTo(Object o) {
        return c((lI) o);
    }
}
