/*
 * Abstract RecyclerView adapter that forwards its c, b and a calls to the d_3 helper, which is
 * built with this adapter as its argument.
 */
package com.daimajia.swipe.a;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.c.b_2;

public abstract class a_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements com.daimajia.swipe.c.a_2, b_2{
    public com.daimajia.swipe.b.b_2 d_3 = new com.daimajia.swipe.b.b_2(this);


    public void c() {
        d_3.a();
    }

    public boolean b(int position) {
        return d_3.b(position);
    }

    public void a(com.daimajia.swipe.d.a_2.a_3 mode) {
        d_3.a(mode);
    }
}
