/*
 * Shows a list of catalog sections and tells the hosting activity which one was tapped. onAttach
 * requires the host to implement CatalogSelectListener, and onActivityCreated installs a
 * SectionAdapter as the list adapter. onListItemClick marks the tapped row as selected and passes
 * that section's extra value to the host as parentId. Each method first offers its call to
 * PatchProxy when changeQuickRedirect is set.
 */
package com.tordeza.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tordeza.R;
import com.tordeza.adapter.SectionAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EstimateCatalogFragment extends ListFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SectionAdapter adapter;
    private CatalogSelectListener listener;

    /**
     * Receives the extra value of the tapped SectionItem as parentId.
     */
    public interface CatalogSelectListener {
        void onCatalogSelected(int parentId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3184)) ? inflater.inflate(R.layout.fragment_knowledge_catalog, container, false) : (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3184);
    }

    @Override
    public void onAttach(Context context) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 3185)) {
            super.onAttach(context);
            // A host that does not implement the interface fails attachment: the cast failure is
            // replaced by a RuntimeException, so this fragment never runs without a listener.
            try {
                this.listener = (CatalogSelectListener) context;
            } catch (Exception e) {
                throw new RuntimeException("Activity must implement ISelectCatalogListener");
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, changeQuickRedirect, false, 3185);
        }
    }

    @Override
    public void onDetach() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3186)) {
            super.onDetach();
            // Cleared on detach; onListItemClick checks for null before calling it.
            this.listener = null;
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3186);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3187)) {
            super.onActivityCreated(savedInstanceState);
            this.adapter = new SectionAdapter(getContext());
            // ListFragment binds this adapter to the ListView with id android.R.id.list, so the
            // inflated layout must contain one.
            setListAdapter(this.adapter);
            return;
        }
        PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3187);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3188)) {
            PatchProxy.accessDispatchVoid(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3188);
            return;
        }
        super.onListItemClick(l, v, position, id);
        // The highlight moves even when no listener is attached or the row carries no item tag.
        this.adapter.setSelectedPosition(position);
        if (this.listener != null) {
            // The section comes from the row view's tag under R.id.model, so rows without that tag
            // are ignored. For example, tapping a row whose item has extra 5 calls
            // onCatalogSelected(5).
            SectionAdapter.SectionItem item = (SectionAdapter.SectionItem) v.getTag(R.id.model);
            if (item != null) {
                this.listener.onCatalogSelected(item.getExtra());
            }
        }
    }
}
