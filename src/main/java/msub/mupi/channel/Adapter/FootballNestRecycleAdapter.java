/*
 * Renders a vertical list of titled sections, each holding its own horizontal row of matches. Each
 * bind creates a new FootBallRecycleAdapter for the section's matches and installs it, with a
 * horizontal LinearLayoutManager, on the section's inner RecyclerView.
 */
package msub.mupi.channel.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import msub.mupi.channel.Item.FootBallItem;
import msub.mupi.channel.Item.VerticalFootballItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.TypeFaceManager;

public class FootballNestRecycleAdapter extends RecyclerView.Adapter<FootballNestRecycleAdapter.VerticalViewHolder> {
    AppCompatActivity context;
    List<VerticalFootballItem> arrayList;
    private TypeFaceManager typeFaceManager;
    View view;

    /**
     * Looks up a section's title, inner row and More button once when the holder is created.
     */
    public class VerticalViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RecyclerView recyclerView;
        Button btnMore;

        public VerticalViewHolder(View view) {

            super(view);
            this.recyclerView = view.findViewById(R.id.recycler_view1);
            this.textView = view.findViewById(R.id.txtTitle);
            this.btnMore = view.findViewById(R.id.btnMore);
        }
    }

    public FootballNestRecycleAdapter(AppCompatActivity context, List<VerticalFootballItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public VerticalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vertical, parent, false);

        return new VerticalViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull VerticalViewHolder holder, int position) {
        typeFaceManager = new TypeFaceManager(context.getAssets());
        final VerticalFootballItem verticalFootballItem = arrayList.get(position);
        String Title = verticalFootballItem.getTitle();
        final List<FootBallItem> matches = verticalFootballItem.getArrayList();
        // A new adapter is created on each bind, so a recycled holder shows the matches of the
        // section now bound to it.
        FootBallRecycleAdapter matchAdapter = new FootBallRecycleAdapter(context, matches);
        holder.textView.setTypeface(typeFaceManager.getRobotoBold());
        holder.textView.setText(Title);
        // More button is always hidden for football sections.
        holder.btnMore.setVisibility(View.GONE);
        // Fixed size tells the inner list that its size does not depend on its contents.
        holder.recyclerView.setHasFixedSize(true);
        // Turns off nested scrolling for the inner row, so it does not pass scroll events to the
        // enclosing scroll container.
        holder.recyclerView.setNestedScrollingEnabled(false);
        // Horizontal and not reversed, so the first match is at the start of the row.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.setAdapter(matchAdapter);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


}
