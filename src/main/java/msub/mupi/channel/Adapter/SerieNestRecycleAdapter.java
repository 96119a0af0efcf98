/*
 * Builds one vertical row per VerticalSeriesItem: a bold title, a "more" button and a horizontal
 * RecyclerView backed by a new SeriesRecycleAdapter over the row's series list. The "more" button
 * opens SeriesMoreActivity with the row title as the "title" extra. It is hidden only for the
 * "Related Season" and "New Episodes" rows.
 */
package msub.mupi.channel.Adapter;

import android.content.Intent;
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

import msub.mupi.channel.Activity.SeriesMoreActivity;
import msub.mupi.channel.Item.SerieItem;
import msub.mupi.channel.Item.VerticalSeriesItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.TypeFaceManager;

public class SerieNestRecycleAdapter extends RecyclerView.Adapter<SerieNestRecycleAdapter.VerticalViewHolder>{

    View view;
    AppCompatActivity context;
    List<VerticalSeriesItem> arrayList;
    private TypeFaceManager typeFaceManager;


    public class VerticalViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView textView;
        Button btnMore;

        public VerticalViewHolder(@NonNull View itemView) {
            super(itemView);


            recyclerView = itemView.findViewById(R.id.recycler_view1);
            textView = itemView.findViewById(R.id.txtTitle);
            btnMore = itemView.findViewById(R.id.btnMore);

        }
    }


    public SerieNestRecycleAdapter(AppCompatActivity context, List<VerticalSeriesItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public VerticalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical,parent,false);
        return new VerticalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VerticalViewHolder holder, int position) {


        // A TypeFaceManager is built on every bind from the activity's assets and used to give the
        // title its bold face.
        typeFaceManager = new TypeFaceManager(context.getAssets());

        VerticalSeriesItem verticalSeriesItem = arrayList.get(position);
        final String title = verticalSeriesItem.getTitle();

        // Kept local, unlike the static list in the movie nest adapter, so each row's inner
        // adapter works only with its own list.
        List<SerieItem> serieItems = verticalSeriesItem.getArrayList();

        SeriesRecycleAdapter seriesRecycleAdapter = new SeriesRecycleAdapter(context,serieItems);

        holder.textView.setTypeface(typeFaceManager.getRobotoBold());
        holder.textView.setText(title);
        // Fixed size and disabled nested scrolling keep the horizontal row from passing nested
        // scroll events to the enclosing vertical list.
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        // Exact, case-sensitive title matches. Every other title, even one with an empty list,
        // sets VISIBLE, which also undoes a GONE left on a recycled holder.
        if ("Related Season".equals(title)) {
            holder.btnMore.setVisibility(View.GONE);
        } else if ("New Episodes".equals(title)) {
            holder.btnMore.setVisibility(View.GONE);
        } else {
            holder.btnMore.setVisibility(View.VISIBLE);
        }
        holder.recyclerView.setAdapter(seriesRecycleAdapter);

        // Replaced on every bind and captures this bind's final title, so the more screen opens
        // for the row now shown.
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent more_intent = new Intent(context, SeriesMoreActivity.class);
                more_intent.putExtra("title",title);
                context.startActivity(more_intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per VerticalSeriesItem, regardless of how many series each row holds.
        return arrayList.size();
    }


}
