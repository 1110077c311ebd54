/*
 * Loads a menu of items and a patient-flow list into one view through a shared LoaderManager,
 * using id 0 for the menu and id 1 for the flow. loadMenu and loadFlow store the caller's loader
 * and restart its id. The inner callbacks then return that loader, pass its result to the view and
 * destroy it afterwards. A menu result also leaves an index map behind, which onMenuItemClick
 * reads later, so a click only moves the selection once a menu result has arrived. Each method
 * defers to a registered Robust patch through PatchProxy.
 */
package com.tordeza.clinic.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.SparseIntArray;

import com.tordeza.clinic.loader2.MenuItemsLoader;
import com.tordeza.clinic.loader2.MenuItemsLoader.MenuItemsResult;
import com.tordeza.clinic.loader2.PatientFlowLoader;
import com.tordeza.clinic.model.response.PatientFlowInfoItemModel;
import com.tordeza.clinic.view2.FlowAndItemsCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ClinicMenuPresenter {
    // Robust 热修复入口
    public static ChangeQuickRedirect changeQuickRedirect;
    private MenuItemsLoader menuSource;
    private PatientFlowLoader flowSource;

    /**
     * Created once in the constructor. menuCallbacks serves id 0 and flowCallbacks serves id 1.
     */
    private final MenuDataCallbacks menuCallbacks;
    private final MenuListCallbacks flowCallbacks;

    private FlowAndItemsCallback view;

    /**
     * Maps a menu index to a list position for onMenuItemClick. It is null until deliverMenu
     * receives a non-null result, and each later result replaces it.
     */
    private SparseIntArray idMap;

    private LoaderManager loaderManager;
    public ClinicMenuPresenter(FlowAndItemsCallback view, LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
        this.view = view;
        menuCallbacks = new MenuDataCallbacks();
        flowCallbacks = new MenuListCallbacks();
    }

    public void loadMenu(MenuItemsLoader loader) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{loader}, this, changeQuickRedirect, false, 604)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader}, this, changeQuickRedirect, false, 604);
            return;
        }
        menuSource = loader;
        // menuSource is assigned first because onCreateLoader for id 0 returns it.
        loaderManager.restartLoader(0, null, menuCallbacks);
    }

    public void loadFlow(PatientFlowLoader loader) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{loader}, this, changeQuickRedirect, false, 605)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader}, this, changeQuickRedirect, false, 605);
            return;
        }
        flowSource = loader;
        // The flow loader goes on id 1, so it runs alongside the menu loader without replacing it.
        loaderManager.restartLoader(1, null, flowCallbacks);
    }

    /**
     * Serves the patient-flow loader on id 1 and is stored as flowCallbacks.
     */
    private class MenuListCallbacks implements LoaderManager.LoaderCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onLoadFinished(Loader loader, Object obj) {
            // Casts the raw Object to List and forwards it to deliverMenuList.
            deliverMenuList(loader, (List) obj);
        }

        private MenuListCallbacks() {
        }


        @Override
        public Loader<List<PatientFlowInfoItemModel>> onCreateLoader(int id, Bundle args) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 600)) {
                return flowSource;
            }
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 600);
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }

        public void deliverMenuList(Loader<List<PatientFlowInfoItemModel>> loader, List<PatientFlowInfoItemModel> data) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, 601)) {
                // A null list reports a network error. An empty non-null list is passed to
                // showFlowItems.
                if (data != null) {
                    view.showFlowItems(data);
                    // reloadMenu is called only after a non-null list has been shown. It is
                    // skipped on a network error.
                    view.reloadMenu();
                } else {
                    view.showNetworkError();
                }
                // Runs after both outcomes, so each restart of id 1 delivers once.
                loaderManager.destroyLoader(1);
                return;
            }
            PatchProxy.accessDispatchVoid(new Object[]{loader, data}, this, changeQuickRedirect, false, 601);
        }
    }

    /**
     * Serves the menu loader on id 0 and is stored as menuCallbacks.
     */
    private class MenuDataCallbacks implements LoaderManager.LoaderCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;

        private MenuDataCallbacks() {
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            deliverMenu(loader, (MenuItemsResult) data);
        }

        @Override
        public Loader<MenuItemsResult> onCreateLoader(int id, Bundle args) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 602)) {
                return menuSource;
            }
            return (Loader) PatchProxy.accessDispatch(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 602);
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }


        public void deliverMenu(Loader<MenuItemsResult> loader, MenuItemsResult result) {
            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{loader, result}, this, changeQuickRedirect, false, 603)) {
                if (result != null) {
                    // Kept for onMenuItemClick. The view then gets the items, the range as max
                    // count followed by done count, and the names as titles, in that order.
                    idMap = result.getIndexMap();
                    view.showItems(result.getItems());
                    view.updateRange(result.getMaxCount(), result.getDoneCount());
                    view.showTitles(result.getNames());
                }
                // Destroyed even when the result is null. In that case idMap keeps its previous
                // value, or stays null.
                loaderManager.destroyLoader(0);
                return;
            }
            PatchProxy.accessDispatchVoid(new Object[]{loader, result}, this, changeQuickRedirect, false, 603);
        }
    }

    public void onMenuItemClick(int index) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 606)) {
            if (idMap != null) {
                // SparseIntArray.get returns 0 for a key it does not hold, so an unknown index
                // selects position 0. For example, index 5 mapped to 12 selects position 12. The
                // value is boxed to Integer and unboxed again on the next line.
                Integer firstIndex = idMap.get(index);
                view.selectPosition(firstIndex.intValue());
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 606);
        }
    }
}
