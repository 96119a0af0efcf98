/*
 * Wraps the JSON array under "moviesitem". The list stays null when that key is absent. @Expose
 * only matters if the Gson instance was told to exclude fields without it.
 */
package msub.mupi.channel.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoviesItemModel {

    @SerializedName("moviesitem")
    @Expose
    private List<MoviesItem> moviesItems = null;

    public List<MoviesItem> getMoviesItems() {
        return moviesItems;
    }

    public void setMoviesItems(List<MoviesItem> moviesItems) {
        this.moviesItems = moviesItems;
    }


}
