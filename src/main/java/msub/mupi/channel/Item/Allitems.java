/*
 * Gson-mapped bundle of four content lists from one response. Any list whose key is missing stays
 * null, so callers must check before iterating.
 */
package msub.mupi.channel.Item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Allitems {

    @SerializedName("movies")
    public List<MoviesItem> movies = null;
    @SerializedName("series")
    public List<SerieItem> series = null;
    @SerializedName("newepisodes")
    public List<SerieItem> newepisodes = null;
    /**
     * The JSON key is "football", but the field is named footballs.
     */
    @SerializedName("football")
    public List<FootBallItem> footballs = null;

}
