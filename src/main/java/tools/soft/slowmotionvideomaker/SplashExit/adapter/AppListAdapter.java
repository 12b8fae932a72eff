/*
 * Binds a list of AppList entries to a RecyclerView, inflating one item_app row per entry. Tapping
 * a row opens that entry's link with an ACTION_VIEW intent started from the stored context.
 * resetAppList can swap in a whole new list, after which every row is redrawn.
 */
package tools.soft.slowmotionvideomaker.SplashExit.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tools.soft.slowmotionvideomaker.R;
import tools.soft.slowmotionvideomaker.SplashExit.modal.AppList;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private ArrayList<AppList> arrAppList;

    public AppListAdapter(Context context, ArrayList<AppList> arrAppList) {
        this.context = context;
        this.arrAppList = arrAppList;
    }

    /**
     * Stores the given list itself, not a copy, and rebinds every row because no finer change is
     * known.
     */
    public void resetAppList(ArrayList<AppList> arrAppList) {
        this.arrAppList = arrAppList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppList app = arrAppList.get(position);
        ((TextView) holder.itemView).setText(app.appName);
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.appLink))));
    }

    @Override
    public int getItemCount() {
        return arrAppList.size();
    }
}
