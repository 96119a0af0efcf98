/*
 * Adapter that binds a list of TimeLineModel entries to timeline rows in a RecyclerView.
 * onCreateViewHolder inflates one row, turns it to suit the chosen Orientation and optionally
 * spaces the dot, while onBindViewHolder fills the texts and image and hides the line segment at
 * either end. The list is read in place, so its size and order at bind time decide which segments
 * are hidden.
 */
package msub.mupi.channel.UpComing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import msub.mupi.channel.R;

/**
 * Timeline of upcoming titles: a line with a dot per entry, then its image, name, date and status.
 * The line is cut above the first dot and below the last one.
 */
public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder> {

    private final Context context;
    private final List<TimeLineModel> feedList;
    private final Orientation orientation;
    private final boolean withLinePadding;

    public TimeLineAdapter(Context context, List<TimeLineModel> feedList, Orientation orientation, boolean withLinePadding) {
        this.context = context;
        // Kept as given, not copied; after the list changes the adapter must be notified so that
        // rows rebind.
        this.feedList = feedList;
        this.orientation = orientation;
        this.withLinePadding = withLinePadding;
    }

    static class TimeLineViewHolder extends RecyclerView.ViewHolder {
        View lineTop, lineBottom, dot;
        ImageView image;
        TextView name, date, status;

        TimeLineViewHolder(View itemView) {
            super(itemView);
            lineTop = itemView.findViewById(R.id.timeline_line_top);
            lineBottom = itemView.findViewById(R.id.timeline_line_bottom);
            dot = itemView.findViewById(R.id.timeline_dot);
            image = itemView.findViewById(R.id.imgTimeline);
            name = itemView.findViewById(R.id.txtTimelineName);
            date = itemView.findViewById(R.id.txtTimelineDate);
            status = itemView.findViewById(R.id.txtTimelineStatus);
        }
    }

    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root of item_timeline to be a LinearLayout.
        LinearLayout row = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_timeline, parent, false);
        // A vertical timeline puts the line beside each entry, a horizontal one above it.
        row.setOrientation(orientation == Orientation.VERTICAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (withLinePadding) {
            // 4 dp converted to pixels, for example 8 px at density 2.0, used as the dot's top and
            // bottom margin.
            int gap = (int) (4 * context.getResources().getDisplayMetrics().density);
            ((ViewGroup.MarginLayoutParams) row.findViewById(R.id.timeline_dot).getLayoutParams()).setMargins(0, gap, 0, gap);
        }
        return new TimeLineViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLineViewHolder holder, int position) {
        TimeLineModel model = feedList.get(position);
        // INVISIBLE keeps the segment's space so the dots stay aligned; in a one-item list both
        // segments are hidden, because position 0 is also the last.
        holder.lineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.lineBottom.setVisibility(position == feedList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        holder.name.setText(model.getName());
        holder.date.setText(model.getDate());
        holder.status.setText(model.getStatus());
        // Picasso refuses an empty path; such an entry keeps the placeholder background.
        if (model.getImage() != null && !model.getImage().isEmpty()) {
            // fit() sizes the request to the ImageView, and centerCrop fills it without
            // distortion.
            Picasso.get().load(model.getImage()).fit().centerCrop().into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so it follows the list's current size.
        return feedList.size();
    }
}
