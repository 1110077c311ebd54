package com.bigkoo.pickerview.e;

import com.bigkoo.pickerview.b.c_2;
import com.bigkoo.pickerview.d.a_2;

/**
 * Rebuilds the i wheel for year g.getCurrentItem() + o and the given index, then clamps i's
 * selection to maxItem - 1.
 */
class j implements c_2 {

    final h a;

    j(h picker) {
        this.a = picker;
    }

    @Override
    public void a(int index) {
        int year_num = a.g.getCurrentItem() + a.o;
        int maxItem;
        if (a_2.b(year_num) != 0 && index > (a_2.b(year_num) - 1)) {
            if (a.h.getCurrentItem() == a_2.b(year_num) + 1) {
                a.i.setAdapter(new com.bigkoo.pickerview.a.a_2<>(a_2.f(a_2.a(year_num))));
                maxItem = a_2.a(year_num);
            } else {
                a.i.setAdapter(new com.bigkoo.pickerview.a.a_2<>(a_2.f(a_2.a(year_num, index))));
                maxItem = a_2.a(year_num, index);
            }
        } else {
            a.i.setAdapter(new com.bigkoo.pickerview.a.a_2<>(a_2.f(a_2.a(year_num, index + 1))));
            maxItem = a_2.a(year_num, index + 1);
        }
        if (a.i.getCurrentItem() > maxItem - 1) {
            a.i.setCurrentItem(maxItem - 1);
        }
    }
}
