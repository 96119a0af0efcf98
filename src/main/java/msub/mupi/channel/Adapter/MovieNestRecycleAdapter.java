/*
 * Builds one vertical row per VerticalItem, each with a title, a "more" button and its own
 * horizontal RecyclerView fed by a new MovieRecycleAdapter. On every bind, the row's movie list is
 * read from the item, stored in the static movieItems field and handed to the inner adapter. The
 * "more" button opens MovieMoreActivity with the row title as the "title" extra.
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

import java.util.ArrayList;

import msub.mupi.channel.Activity.MovieMoreActivity;
import msub.mupi.channel.Item.MoviesItem;
import msub.mupi.channel.Item.VerticalItem;
import msub.mupi.channel.R;
import msub.mupi.channel.Util.TypeFaceManager;

public class MovieNestRecycleAdapter extends RecyclerView.Adapter<MovieNestRecycleAdapter.VerticalViewHolder>{

    View view;
    private MovieRecycleAdapter movieRecycleAdapter;
    AppCompatActivity context;
    private TypeFaceManager typeFaceManager;
    ArrayList<VerticalItem> arrayList;
    /**
     * Static and reassigned on every bind. It therefore holds the list of whichever row was bound
     * last, shared across all instances, and that is not necessarily the row on screen.
     */
    public static ArrayList<MoviesItem> movieItems;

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


    public MovieNestRecycleAdapter(AppCompatActivity context, ArrayList<VerticalItem> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public VerticalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToParent false, so the row gets the parent's
        // layout params while RecyclerView itself does the attaching.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical,parent,false);
        return new VerticalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VerticalViewHolder holder, int position) {

        typeFaceManager = new TypeFaceManager(context.getAssets());

        VerticalItem verticalItem = arrayList.get(position);
        final String title = verticalItem.getTitle();

        movieItems = verticalItem.getArrayList();

        // A new inner adapter is built on each bind, so a recycled row never keeps showing a
        // previous row's movies.
        movieRecycleAdapter = new MovieRecycleAdapter(context,movieItems);

        holder.textView.setTypeface(typeFaceManager.getRobotoBold());
        holder.textView.setText(title);
        // Hides "more" for an empty row; the title check below leaves it hidden.
        if (movieItems.size() == 0) {
            holder.btnMore.setVisibility(View.GONE);
        }
        holder.recyclerView.setHasFixedSize(true);
        // Turned off so the horizontal inner list does not pass nested scroll events to the
        // enclosing scrolling view.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        // Exact, case-sensitive match: this one row never offers "more"; every other row with
        // movies gets the button made visible again, which also undoes GONE left on a recycled holder.
        if ("You May Also Like This".equals(title)) {
            holder.btnMore.setVisibility(View.GONE);
        } else if (movieItems.size() != 0) {
            holder.btnMore.setVisibility(View.VISIBLE);
        }
        holder.recyclerView.setAdapter(movieRecycleAdapter);

        // The listener is replaced on each bind and captures this bind's final title, so a
        // recycled holder opens the more screen for its current row.
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent more_intent = new Intent(context, MovieMoreActivity.class);
                more_intent.putExtra("title",title);
                context.startActivity(more_intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per VerticalItem; the number of movies inside a row does not affect this count.
        return arrayList.size();
    }


}
