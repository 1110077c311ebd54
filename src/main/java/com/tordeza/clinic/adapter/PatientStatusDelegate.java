/*
 * Row provider for one status stage of a patient. Each row shows a numbered title, the stage
 * description with its case text, and a half-body avatar chosen from the patient's age, gender,
 * pregnancy days and health score. bindPatientStatus splits the semicolon-separated annex string
 * into AnnexItems, each keeping its position and the full url array, and gives them to a new
 * AnnexGridAdapter. The adapter tags each cell with its AnnexItem, and AnnexItemClickListener
 * reads that tag to open the image viewer through this provider's context.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.base.adapter.BaseAbstractAdapter;
import com.tordeza.base.support.imageloader.ImageLoaderUtil;
import com.tordeza.base.view.GridView4ScrollView;
import com.tordeza.clinic.R;
import com.tordeza.clinic.manager.ClinicIconUtils;
import com.tordeza.clinic.model.entry.DBClinicPatientStatusInfoEntry;
import com.tordeza.clinic.model.entry.PatientInfoEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

import java.util.ArrayList;

/**
 * <pre>
 * desc   :每种状态信息
 * </pre>
 */
public class PatientStatusDelegate extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used to build the grid adapter, and read by AnnexItemClickListener to start the image
     * viewer; that is why it is package-private.
     */
    Context context;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for PatientStatusItem.
        bindPatientStatus((PatientStatusHolder) holder, (PatientStatusItem) item);
    }

    public PatientStatusDelegate(Context context) {
        this.context = context;
    }

    //创建视图holder
    protected PatientStatusHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 960)) {
            return (PatientStatusHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 960);
        } else {
            return new PatientStatusHolder(inflater.inflate(R.layout.item_patient_status_info, parent, false));
        }
    }

    protected void bindPatientStatus(PatientStatusHolder holder, PatientStatusItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 961)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 961);
        } else {
            PatientInfoEntry patient = item.patient;
            // The title comes from the status_index format string filled with the stage index.
            holder.titleText.setText(holder.titleText.getContext().getString(R.string.status_index, item.statusInfo.getStatusIndex()));
            // Null or empty data content becomes "", so null is never passed into the format
            // string.
            String content = TextUtils.isEmpty(item.statusInfo.getData_content()) ? "" : item.statusInfo.getData_content();
            holder.statusText.setText(holder.statusText.getContext().getString(R.string.status_des_and_case_history, item.statusInfo.getStatusDesc(), content));
            //绑定头像
            int health = item.statusInfo.getHealthScore();
            // Stage 1 always draws the avatar at health 100, whatever its stored score; every
            // other stage uses its own score.
            if (item.statusInfo.getStatusIndex() == 1) {
                health = 100;
            }
            // The patient is read without a null check, so every item must carry one.
            holder.patientIcon.setImageResource(ClinicIconUtils.getPatientHalfAvatar(patient.getPatientAge(),
                    patient.getPatientGender(), patient.getPregnant_day(), health));
            //解析图片
            String annex = item.statusInfo.getPatientAnnex();
            if (!TextUtils.isEmpty(annex)) {
                ArrayList<AnnexItem> annexItems = new ArrayList<>();
                // For example, "a.jpg;b.jpg" gives items (0, "a.jpg") and (1, "b.jpg"), which
                // share one two-element array, so the viewer can open at the tapped image and page
                // through all of them. String.split drops trailing empty strings, so "a.jpg;"
                // gives a single item.
                String[] urls = annex.split(";");
                int length = urls.length;
                for (int i = 0; i < length; i++) {
                    // Every item refers to the same urls array.
                    annexItems.add(new AnnexItem(i, urls[i], urls));
                }
                //绑定网格列表显示
                AnnexGridAdapter adapter = new AnnexGridAdapter(context);
                adapter.addList(annexItems);
                holder.annexGrid.setAdapter(adapter);
                // The holder is passed so the listener can hand holder.annexGrid to the viewer as
                // the transition view.
                holder.annexGrid.setOnItemClickListener(new AnnexItemClickListener(this,holder));
            } else {
                // With no annexes, both the adapter and the click listener are cleared, so a
                // recycled holder shows no old images and ignores taps.
                holder.annexGrid.setAdapter(null);
                holder.annexGrid.setOnItemClickListener(null);
            }
        }
    }


    static class PatientStatusHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        ImageView patientIcon;
        TextView statusText;
        GridView4ScrollView annexGrid;


        public PatientStatusHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            patientIcon = (ImageView) itemView.findViewById(R.id.iv_patient);
            statusText = (TextView) itemView.findViewById(R.id.tv_status_info);
            annexGrid = (GridView4ScrollView) itemView.findViewById(R.id.gv_list);
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to its PatientStatusDelegate.
     */
    class AnnexItem {
        /**
         * Position within urls, used as the viewer's starting image.
         */
        private int index;
        private String url;
        /**
         * The full url list of the status, shared by all its items.
         */
        private String[] urls;

        AnnexItem(int index, String url, String[] urls) {
            this.index = index;
            this.url = url;
            this.urls = urls;
        }

        public int getIndex() {
            return index;
        }

        public String getUrl() {
            return url;
        }

        public String[] getUrls() {
            return urls;
        }
    }

    /**
     * Grid adapter that loads one attachment image per cell. It uses the list and mInflater it
     * inherits from BaseAbstractAdapter, and reuses cells through AnnexImageHolder.
     */
    static class AnnexGridAdapter extends BaseAbstractAdapter<AnnexItem> {
        public static ChangeQuickRedirect patchRedirect;

        /**
         * One loader instance, obtained when the adapter is created.
         */
        private ImageLoaderUtil imageLoader = ImageLoaderUtil.getInstance();

        public AnnexGridAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (patchRedirect != null && PatchProxy.isSupport(new Object[]{position, convertView, parent}, this, patchRedirect, false, 959)) {
                return (View) PatchProxy.accessDispatch(new Object[]{position, convertView, parent}, this, patchRedirect, false, 959);
            } else {
                View view = convertView;
                AnnexImageHolder holder;
                // A new view gets its holder stored as its default tag by the AnnexImageHolder
                // constructor; a recycled view reads that holder back.
                if (view == null) {
                    view = mInflater.inflate(R.layout.item_status_info_image, parent, false);
                    holder = new AnnexImageHolder(view);
                } else {
                    // The cast holds only for convertViews created by this method, which always
                    // carry an AnnexImageHolder tag.
                    holder = (AnnexImageHolder) view.getTag();
                }
                AnnexItem item = list.get(position);
                imageLoader.loadImage(item.getUrl(), holder.imageView);
                // The R.id.model key keeps this tag apart from the default tag that holds the
                // AnnexImageHolder. It is overwritten on every call, so a recycled cell reports
                // the item it now shows when AnnexItemClickListener reads it.
                holder.view.setTag(R.id.model, item);
                return view;
            }
        }

        static class AnnexImageHolder {
            View view;
            ImageView imageView;

            public AnnexImageHolder(View item) {
                this.view = item;
                imageView = (ImageView) view.findViewById(R.id.iv_image);
                // Stores itself as the view's default tag so getView can find it again when the
                // view is recycled.
                view.setTag(this);
            }
        }
    }

    public static class PatientStatusItem implements Item {
        /**
         * Read without a null check when binding, as is statusInfo.
         */
        PatientInfoEntry patient;
        DBClinicPatientStatusInfoEntry statusInfo;

        public PatientStatusItem(PatientInfoEntry patient, DBClinicPatientStatusInfoEntry statusInfo) {
            this.patient = patient;
            this.statusInfo = statusInfo;
        }
    }

}
