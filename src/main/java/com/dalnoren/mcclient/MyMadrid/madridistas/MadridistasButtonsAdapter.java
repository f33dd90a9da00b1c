/*
 * Supplies Madridista menu buttons to a RecyclerView, keeping only menus whose filter allows this
 * adapter's type. Main buttons are added first and padded with null cells to a multiple of
 * COLUMN_SIZE, so secondary buttons added afterwards begin at an index that is such a multiple.
 * Null cells bind as blank, disabled items. A button is clickable only while the current date
 * falls inside its enabled window, and a click hands its menu to the listener. Each add call
 * appends to the existing list instead of replacing it.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Filter;
import com.dalnoren.mcclient.MyMadrid.utils.FilterUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.apps.Menu;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class MadridistasButtonsAdapter extends RecyclerView.Adapter<MadridistasButtonsAdapter.ButtonVH> {

    private Context ctx;
    private List<Menu> mainButtons;
    private List<Menu> secondaryButtons;
    /**
     * Mixed list of Menu entries and null padding cells. It is the only list the adapter binds
     * from.
     */
    private List<Object> buttons;
    /**
     * Public and not final, so changing it changes the padding of any later addMainButtons call.
     */
    public static int COLUMN_SIZE = 3;
    private int mType;

    private MadridistasListener mListener;

    public interface MadridistasListener {
        void onItemClicked(Menu menu);
    }

    /**
     * Keeps items with no filter. Otherwise the filter is a semicolon-separated list of types,
     * each compared case-insensitively with mType. Example: filter "1;3" with mType 3 keeps the
     * item, and with mType 2 drops it.
     */
    private Filter<Menu> buttonFilter = new Filter<Menu>() {
        @Override
        public boolean evaluate(Menu item) {
            if (item.getFilter() != null && !item.getFilter().isEmpty()) {
                StringTokenizer st = new StringTokenizer(item.getFilter(), ";");
                boolean isInFilter = false;
                while (st.hasMoreTokens()) {
                    String token = st.nextToken();
                    if (token.equalsIgnoreCase(String.valueOf(mType))){
                        isInFilter = true;
                    }
                }
                return isInFilter;
            } else {
                return true;
            }
        }
    };

    public MadridistasButtonsAdapter(Context ctx, int type, MadridistasListener listener) {
        this.ctx = ctx;
        this.mType = type;
        this.buttons = new ArrayList<Object>();
        this.mListener = listener;
    }

    public void addMainButtons(List<Menu> buttons) {
        mainButtons = FilterUtils.filter(buttons, buttonFilter);
        this.buttons.addAll(mainButtons);
        // Padding counts everything already in the list. Example: 5 filtered main buttons with
        // COLUMN_SIZE 3 add one null cell, for a size of 6.
        while ((this.buttons.size() % COLUMN_SIZE) != 0) {
            this.buttons.add(null);
        }
        notifyDataSetChanged();
    }

    public void addSecondaryButtons(List<Menu> buttons) {
        this.secondaryButtons = FilterUtils.filter(buttons, buttonFilter);
        // No padding here, so the total size need not be a multiple of COLUMN_SIZE.
        this.buttons.addAll(this.secondaryButtons);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MadridistasButtonsAdapter.ButtonVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View view = inflater.inflate(R.layout.item_button_madridista, parent, false);
        return new ButtonVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MadridistasButtonsAdapter.ButtonVH holder, int position) {
        final Menu menu = (Menu) buttons.get(position);

        // Padding cell: clears the image, text, description and click handler a recycled holder
        // may carry over, and disables the item.
        if (menu == null) {
            holder.ivButton.setImageBitmap(null);
            holder.tvText.setText(null);
            holder.itemView.setContentDescription(null);
            holder.itemView.setEnabled(false);
            holder.itemView.setOnClickListener(null);

        } else {
            ImagesHandler.INSTANCE.loadImage(ctx, menu.getPictureUrl(), holder.ivButton);
            holder.tvText.setText(Utils.getLocaleDescription(ctx, menu.getText()));
            // The content description is "Home_" followed by the menu id, so id 7 gives "Home_7".
            holder.itemView.setContentDescription("Home_" + menu.getIdItem());

            // Alpha, enabled state and listener are set in both branches because holders are
            // reused across positions.
            if (isEnabled(menu)) {
                holder.itemView.setAlpha(1f);
                holder.itemView.setEnabled(true);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onItemClicked(menu);
                    }
                });
            } else {
                holder.itemView.setAlpha(0.7f);
                holder.itemView.setEnabled(false);
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Returns true unless both dates are set and the current time falls outside them. If either
     * date is missing, the window is ignored. before and after are strict comparisons, so the
     * exact start and end instants still count as enabled. Example: a start of yesterday and an
     * end of tomorrow give true, and an end one hour ago gives false.
     */
    protected boolean isEnabled(Menu menu) {
        boolean canEnable = true;
        if (menu.getEnabledEndDate() != null && menu.getEnabledStartDate() != null) {
            Date currentDate = new Date();
            if (menu.getEnabledEndDate().before(currentDate) || menu.getEnabledStartDate().after(currentDate)) {
                canEnable = false;
            }
        }
        return canEnable;
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    /**
     * Holds the image and label views, looked up once for each inflated item.
     */
    class ButtonVH extends RecyclerView.ViewHolder {

        ImageView ivButton;
        TextView tvText;

        public ButtonVH(@NonNull View itemView) {
            super(itemView);
            ivButton = (ImageView) itemView.findViewById(R.id.iv_button);
            tvText = (TextView) itemView.findViewById(R.id.tv_button);
        }
    }
}
