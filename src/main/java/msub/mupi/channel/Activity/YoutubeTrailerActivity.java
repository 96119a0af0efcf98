package msub.mupi.channel.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import msub.mupi.channel.Adapter.YouTubePlayerAdapter;
import msub.mupi.channel.R;

/**
 * Shows the trailer of the "trailer" extra (a YouTube video id, or a watch URL whose v= is taken)
 * in YouTubePlayerAdapter's YouTube player.
 */
public class YoutubeTrailerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_trailer);
        getSupportActionBar().setTitle("Trailer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String trailer = getIntent().getStringExtra("trailer");
        if (trailer.contains("v=")) {
            trailer = Uri.parse(trailer).getQueryParameter("v");
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new YouTubePlayerAdapter(new String[]{trailer}, getLifecycle()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
