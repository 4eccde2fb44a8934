/*
 * RecyclerView adapter that shows translation history rows from a list passed in by the caller.
 * Each row shows time, date and original text, plus either an image decoded from the stored path
 * or a fixed edit icon. Tapping a row's menu icon dismisses any open popup and shows a new one
 * beside the icon with three actions. Each action passes the row position to the iMenu callback
 * set through setiMenu, then closes the popup. The list is stored as given, so callers that change
 * it must notify the adapter.
 */
package com.priberio.cameratranslate.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priberio.cameratranslate.R;
import com.priberio.cameratranslate.model.TranslateHistory;

import java.io.File;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TranslateHistory> mList;
    /**
     * Holds only the most recent popup: replaced on each showPopUpWindow call and dismissed before
     * a new one opens.
     */
    public PopupWindow popupWindow;
    /**
     * Must be set through setiMenu before any popup action is tapped, because the action listeners
     * call it directly.
     */
    private iMenu iMenu;
    private File filePath;
    private boolean isShowing = false;

    public HistoryAdapter(Context context, List<TranslateHistory> mList) {
        this.mList = mList;
        this.context = context;
    }

    public void setiMenu(iMenu iMenu) {
        this.iMenu = iMenu;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ContactViewHolder.
        bindContactView((ContactViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private void bindContactView(final ContactViewHolder holder, final int position) {

        holder.tvTime.setText(mList.get(position).getTime());
        holder.tvDate.setText(mList.get(position).getDate());
        holder.tvContent.setText(mList.get(position).getOriginal());
        // A null path shows the edit icon; if the file can't be decoded, decodeFile returns null
        // and the image view is left empty.
        if (mList.get(position).getImagePath() != null) {
            filePath = new File(mList.get(position).getImagePath());
            Bitmap myBitmap = BitmapFactory.decodeFile(filePath.getAbsolutePath());
            holder.imgTitle.setImageBitmap(myBitmap);
        } else {
            holder.imgTitle.setImageResource(R.drawable.ic_edit);
        }
        // position is fixed when the row is bound, so after items are removed the adapter must be
        // notified to rebind, or the menu reports an old index.
        holder.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps a single popup on screen when menus are tapped in turn.
                if (popupWindow != null)
                    popupWindow.dismiss();
                if (!isShowing)
                    showPopUpWindow(holder, position);
            }
        });
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgMenu;
        private ImageView imgTitle;
        private TextView tvContent;
        private TextView tvDate;
        private TextView tvTime;

        public ContactViewHolder(View v) {
            super(v);

            imgMenu = v.findViewById(R.id.imgMenu);
            imgTitle = v.findViewById(R.id.imageTitle);
            tvContent = v.findViewById(R.id.tvContent);
            tvDate = v.findViewById(R.id.date);
            tvTime = v.findViewById(R.id.tvTime);
        }
    }

    private void showPopUpWindow(final ContactViewHolder holder,
                                 final int position) {

        // Inflated with no parent, so the popup's WRAP_CONTENT size comes from the layout's own
        // measurement.
        View popupView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popup_window_contact, null);

        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        // setElevation only exists from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(10);
        }

        final LinearLayout linearDetail = popupView.findViewById(R.id.linearDetail);
        // The linearRemove row triggers onShare and the linearBlock row triggers onDelete,
        // whatever the variable names say.
        final LinearLayout linearShare = popupView.findViewById(R.id.linearRemove);
        final LinearLayout linearDelete = popupView.findViewById(R.id.linearBlock);

        linearDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMenu.onView(position);
                popupWindow.dismiss();
            }
        });

        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iMenu.onShare(position);
                popupWindow.dismiss();
            }
        });
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                iMenu.onDelete(position);
                popupWindow.dismiss();
            }
        });

        popupWindow.setOutsideTouchable(true);
        // x is the anchor's computed left minus 595 px and y its computed bottom. With the icon at
        // screen x 900, width 40, top 1000 and height 48, left is 920 and bottom 1060, so the
        // popup opens at (325, 1060).
        popupWindow.showAtLocation(holder.imgMenu, Gravity.NO_GRAVITY, locateView(holder.imgMenu).left - 595, locateView(holder.imgMenu).bottom);
    }

    /**
     * Returns null for a null view or when getLocationOnScreen throws. Otherwise left is the
     * view's horizontal center, right is one width further, and bottom is 1.25 heights below the
     * top. A 40x48 view at (100, 200) gives left 120, top 200, right 160, bottom 260.
     */
    public static Rect locateView(View v) {
        int[] loc_int = new int[2];
        if (v == null) return null;
        Rect location = null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }
        location = new Rect();
        location.left = loc_int[0] + v.getWidth() / 2;
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = (int) (location.top + v.getHeight() * 1.25);
        return location;
    }

    /**
     * Each method receives the position captured when the row was bound.
     */
    public interface iMenu {
        void onView(int position);

        void onShare(int position);

        void onDelete(int position);
    }
}
