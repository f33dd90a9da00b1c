/*
 * A RecyclerView adapter that shows a list of video models as rows and sends row taps to an
 * optional listener. Each element's type chooses one of three row layouts: getItemViewType reads
 * the type, and onCreateViewHolder inflates the layout for it. setElements replaces the whole list
 * and redraws every row.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.virtualticket.video.VTVideoModel;

import java.util.ArrayList;
import java.util.List;

public class VTVideosAdapter extends RecyclerView.Adapter<VTVideosAdapter.VTVideoHolder> {

    private Context mContext;
    /**
     * Starts as an empty list so getItemCount returns 0 until setElements is called.
     */
    private List<VTVideoModel> elements = new ArrayList<>();
    VTVideosListener listener;

    public static class VTVideoHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ProgressBar progressBar;
        public VTVideoHolder(View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.title);
            progressBar = (ProgressBar)itemView.findViewById(R.id.progressbar);
        }
    }
    public VTVideosAdapter(Context context) {
        mContext=context;
    }
    public void setElements(List<VTVideoModel> elements) {
        // The caller's list is kept by reference, so changes the caller makes later appear only
        // after the next notify call.
        this.elements = elements;
        notifyDataSetChanged();
    }
    public void setListener(VTVideosListener listener) {
        this.listener = listener;
    }
    @Override
    public VTVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VTVideoHolder holder = null;
        // Types 0 and 3 to 6 use the video row, 1 and 2 use the replay row, and 99 uses the title
        // row.
        switch (viewType){
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
                holder = new VTVideoHolder((LayoutInflater.from(mContext) .inflate(R.layout.item_virtual_ticket_video, parent, false)));
                break;
            case 1:
            case 2:
                holder = new VTVideoHolder((LayoutInflater.from(mContext) .inflate(R.layout.item_virtual_ticket_replay, parent, false)));
                break;
            case 99:
                holder = new VTVideoHolder((LayoutInflater.from(mContext) .inflate(R.layout.item_virtual_ticket_title, parent, false)));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VTVideoHolder holder, int position) {

        final VTVideoModel element = elements.get(position);
        holder.textView.setText(element.getText());
        // A new click handler is set on each bind, so a recycled row reports the element it shows
        // now. The listener is read when the tap happens, so a listener set after binding still
        // gets the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClicked(element);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // This value becomes the viewType given to onCreateViewHolder's switch.
        return elements.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    public interface VTVideosListener {
        void onItemClicked(VTVideoModel element);
    }
}
