/*
 * Shows a list of frame images in a RecyclerView, one image row per FrameData entry. Tapping a row
 * passes its position to EditActivity.FrameView, which draws that frame over the preview.
 */
package com.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.shivaallinone.R;
import com.example.utils.FrameData;

import java.util.List;

public class FrameRecyclerAdapter extends RecyclerView.Adapter<FrameRecyclerAdapter.ViewHolder> {
    Context context;
    List<FrameData> fListSmall;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgframe;


        public ViewHolder(View itemView) {
            super(itemView);

            imgframe = itemView.findViewById(R.id.imageView);

        }
    }

    /**
     * Keeps the caller's list reference, and getItemCount reads its size on each call.
     */
    public FrameRecyclerAdapter( List<FrameData> fListSmall, Context context) {
        this.fListSmall = fListSmall;
        this.context = context;

    }
    @Override
    public FrameRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_edit_row, parent, false);


        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FrameRecyclerAdapter.ViewHolder holder, final int position) {
        holder.imgframe.setImageResource(fListSmall.get(position).imageId);
        holder.imgframe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when context is an EditActivity; with any other context the tap does
                // nothing. position is the value captured when the row was bound.
                if (context instanceof EditActivity)
                    ((EditActivity)context).FrameView(position);

            }
        });

    }

    @Override
    public int getItemCount() {



        return fListSmall.size();
    }
}
