package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.a.a.b_2;
import me.a.a.c_2;

/**
 * A row holding only a static divider layout.
 */
public class SpecialistDividerAdapter extends c_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void a(RecyclerView.ViewHolder holder, b_2 item) {
        bindDivider((SpecialistDividerViewHolder) holder, (SpecialistDividerItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder b(LayoutInflater inflater, ViewGroup parent) {
        return createDividerView(inflater, parent);
    }

    /**
     * Has no fields; every instance renders the same way.
     */
    public static class SpecialistDividerItem implements b_2 {

    }

    protected SpecialistDividerViewHolder createDividerView(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5705)) {
            return (SpecialistDividerViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5705);
        } else {
            return new SpecialistDividerViewHolder(inflater.inflate(R.layout.item_specialist_detail_divider, parent, false));
        }
    }

    /**
     * Nothing to bind, because the layout has no per-item content. For the same reason no patch
     * check runs here.
     */
    protected void bindDivider(SpecialistDividerViewHolder holder, SpecialistDividerItem item) {

    }

    /**
     * Keeps no view references, since bindDivider never touches the row.
     */
    static class SpecialistDividerViewHolder extends RecyclerView.ViewHolder {

        public SpecialistDividerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
