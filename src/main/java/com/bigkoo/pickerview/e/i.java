package com.bigkoo.pickerview.e;

import com.bigkoo.pickerview.b.c_2;
import com.bigkoo.pickerview.d.a_2;

/**
 * Rebuilds the h and i wheels for the year at index + o, then keeps i's selection within the new
 * item count.
 */
class i implements c_2 {

    final h a;

    i(h picker) {
        this.a = picker;
    }

    @Override
    public void a(int index) {
        int year_num = index + a.o;
        //判断大小月及是否闰年,用来确定"日"的数据
        a.h.setAdapter(new com.bigkoo.pickerview.a.a_2<>(a_2.e(year_num)));
        int maxItem;
        if (a_2.b(year_num) != 0 && a.h.getCurrentItem() > (a_2.b(year_num) - 1)) {
            a.h.setCurrentItem(a.h.getCurrentItem() + 1);
        } else {
            a.h.setCurrentItem(a.h.getCurrentItem());
        }
        if (a_2.b(year_num) != 0 && a.h.getCurrentItem() > (a_2.b(year_num) - 1)) {
            if (a.h.getCurrentItem() == a_2.b(year_num) + 1) {
                a.i.setAdapter(new com.bigkoo.pickerview.a.a_2<>(a_2.f(a_2.a(year_num))));
                maxItem = a_2.a(year_num);
            } else {
                a.i.setAdapter(new com.bigkoo.pickerview.a.a_2<>(a_2.f(a_2.a(year_num, a.h.getCurrentItem()))));
                maxItem = a_2.a(year_num, a.h.getCurrentItem());
            }
        } else {
            a.i.setAdapter(new com.bigkoo.pickerview.a.a_2<>(a_2.f(a_2.a(year_num, a.h.getCurrentItem() + 1))));
            maxItem = a_2.a(year_num, a.h.getCurrentItem() + 1);
        }
        // 修正
        if (a.i.getCurrentItem() > maxItem - 1) {
            a.i.setCurrentItem(maxItem - 1);
        }
    }
}
