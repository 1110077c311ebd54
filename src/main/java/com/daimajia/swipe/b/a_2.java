/*
 * Tracks which list positions are open for swipe layouts. In Single mode one position is kept in
 * b; in Multiple mode positions are kept in set c, and the mode g decides which one every query
 * and callback uses. The constructor accepts only a RecyclerView adapter that implements the b_2
 * interface, so position lookups go to f unless a subclass sets e. Inner listener b_2 updates this
 * state from layout callbacks, and a_3 reads it back when a layout calls back.
 */
package com.daimajia.swipe.b;

import android.support.v7.widget.RecyclerView;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

public abstract class a_2 implements com.daimajia.swipe.c.b_2 {
    protected BaseAdapter e;
    protected RecyclerView.Adapter f;

    /**
     * Starts in Single, so b is the active store until a(mode) switches modes.
     */
    private com.daimajia.swipe.d.a_2.a_3 g = com.daimajia.swipe.d.a_2.a_3.Single;
    // marks that no item is open
    public final int a = -1;
    protected int b = a;
    protected Set<Integer> c = new HashSet<Integer>();
    protected Set<SwipeLayout> d = new HashSet<SwipeLayout>();

    /**
     * Only f is assigned here. e stays null unless a subclass sets it.
     */
    public a_2(RecyclerView.Adapter adapter) {
        if (adapter == null)
            throw new IllegalArgumentException("Adapter can not be null");
        if (!(adapter instanceof com.daimajia.swipe.c.b_2)) {
            throw new IllegalArgumentException("adapter should implement the SwipeAdapterInterface");
        } else {
            f = adapter;
        }
    }

    /**
     * Both stores and the layout set are cleared, so positions recorded under the old mode never
     * count as open under the new one.
     */
    public void a(com.daimajia.swipe.d.a_2.a_3 mode) {
        this.g = mode;
        c.clear();
        d.clear();
        b = a;
    }

    /**
     * Asks e first, then f, casting whichever is set to the c.a_2 interface; returns -1 when
     * neither is set.
     */
    public int a(int position) {
        if (e != null) {
            return ((com.daimajia.swipe.c.a_2) e).a(position);
        } else if (f != null) {
            return ((com.daimajia.swipe.c.a_2) f).a(position);
        }
        return -1;
    }

    /**
     * Compares by identity, so every tracked layout except the one passed in gets i() called.
     */
    public void a(SwipeLayout layout) {
        for (SwipeLayout l : d) {
            if (l != layout) {
                l.i();
            }
        }
    }

    /**
     * Only the store for the current mode is reset, then i() is called on every tracked layout.
     */
    public void a() {
        if (g == com.daimajia.swipe.d.a_2.a_3.Multiple) {
            c.clear();
        } else {
            b = a;
        }
        for (SwipeLayout layout : d) {
            layout.i();
        }
    }

    /**
     * For example, in Single mode with b = 3, b(3) is true and b(4) is false; in Multiple mode the
     * answer is a lookup in c.
     */
    public boolean b(int position) {
        return g == com.daimajia.swipe.d.a_2.a_3.Multiple ? c.contains(position) : b == position;
    }

    /**
     * Bundles a position c with a b_2 listener and an a_3 position listener.
     */
    class c_2 {
        b_2 b;
        a_3 a;
        int c;
        c_2(int position, b_2 listener, a_3 positionListener) {
            this.b = listener;
            this.a = positionListener;
            this.c = position;
        }

    }

    /**
     * The position can be replaced through a(int), so one instance can follow a layout that is
     * reused for another row.
     */
    class a_3 implements SwipeLayout.c_2 {
        private int b;

        a_3(int position) {
            this.b = position;
        }

        public void a(int position) {
            this.b = position;
        }

        @Override
        public void a(SwipeLayout layout) {
            // Calls layout.a(false, false) when the outer state says position b is open, and
            // layout.b(false, false) otherwise.
            if (a_2.this.b(b)) {
                layout.a(false, false);
            } else {
                layout.b(false, false);
            }
        }
    }

    class b_2 extends com.daimajia.swipe.b_2 {
        private int b;
        b_2(int position) {
            this.b = position;
        }

        @Override
        public void d(SwipeLayout layout) {
            if (a_2.this.g == com.daimajia.swipe.d.a_2.a_3.Multiple) {
                // b is boxed here, so Set.remove(Object) removes the position value, not an index.
                a_2.this.c.remove(b);
            } else {
                a_2.this.b = a_2.this.a;
            }
        }

        @Override
        public void a(SwipeLayout layout) {
            // In Single mode, calls i() on every other tracked layout, leaving this one as it is.
            if (a_2.this.g == com.daimajia.swipe.d.a_2.a_3.Single) {
                a_2.this.a(layout);
            }
        }

        @Override
        public void b(SwipeLayout layout) {
            if (a_2.this.g == com.daimajia.swipe.d.a_2.a_3.Multiple) {
                a_2.this.c.add(b);
            } else {
                // Calls i() on the other layouts first, then records b, replacing any earlier
                // single open position.
                a_2.this.a(layout);
                a_2.this.b = b;
            }
        }

        public void a(int position) {
            this.b = position;
        }
    }
}
