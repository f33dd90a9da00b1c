/*
 * Binds a list of fan virtual-good configurations to recycler rows. Each row shows the item's
 * localized description, its owned count and its picture, and items the fan does not own are
 * dimmed. A row click passes the configuration at the row's current adapter position to the
 * optional listener. The list is stored as given, so its contents drive both getItemCount and
 * binding.
 */
package com.dalnoren.mcclient.MyMadrid.virtualgoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.virtualgood.FanVirtualGoodConfiguration;

import java.util.List;

public class FanVirtualGoodsAdapter extends RecyclerView.Adapter<FanVirtualGoodsAdapter.VirtualGoodViewHolder> {

    public interface FanVirtualGoodAdapterClickListener{
        void onItemClicked(FanVirtualGoodConfiguration fanVirtualGoodConfiguration);
    }

    private LayoutInflater inflater;
    private List<FanVirtualGoodConfiguration> mVirtualGoods;
    private final Context context;
    private FanVirtualGoodAdapterClickListener clickListener;

    /**
     * The listener may be null, and row clicks are then ignored.
     */
    public FanVirtualGoodsAdapter(Context context, List<FanVirtualGoodConfiguration> virtualGoodList,  FanVirtualGoodAdapterClickListener listener) {
        this.mVirtualGoods = virtualGoodList;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public VirtualGoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_fan_virtual_good, parent, false);
        return new VirtualGoodViewHolder(root);
    }

    @Override
    public void onBindViewHolder(VirtualGoodViewHolder holder, int position) {
        FanVirtualGoodConfiguration virtualGood = mVirtualGoods.get(position);
        // A null owned flag counts as not owned, so such rows are drawn at half opacity.
        boolean ownedByFan = (virtualGood.getOwnedByFan() != null && virtualGood.getOwnedByFan());
        holder.itemView.setAlpha(ownedByFan ? 1.0f : 0.5f);
        holder.tvVirtualGoodName.setText(Utils.getLocaleDescription(context, virtualGood.getDescription()));
        // Unowned items and owned items with a null count both show 0.
        holder.tvVirtualGoodCount.setText(String.valueOf(ownedByFan && virtualGood.getCount() != null ? virtualGood.getCount() : 0));
        ImagesHandler.INSTANCE.loadImage(context, virtualGood.getPictureUrl(), holder.ivVirtualGoodImage);
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null){
                // The position is read at click time rather than captured at bind time, so a row
                // moved since binding reports the item it now shows.
                clickListener.onItemClicked(mVirtualGoods.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVirtualGoods.size();
    }

    /**
     * Holds the row's image view and two text views, which are looked up once per inflated row.
     */
    class VirtualGoodViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivVirtualGoodImage;
        private TextView tvVirtualGoodName;
        private TextView tvVirtualGoodCount;

        VirtualGoodViewHolder(View itemView) {
            super(itemView);
            ivVirtualGoodImage = (ImageView) itemView.findViewById(R.id.ivVirtualGoodImage);
            tvVirtualGoodName = (TextView) itemView.findViewById(R.id.tvVirtualGoodName);
            tvVirtualGoodCount = (TextView) itemView.findViewById(R.id.tvVirtualGoodCount);
        }

    }

}
