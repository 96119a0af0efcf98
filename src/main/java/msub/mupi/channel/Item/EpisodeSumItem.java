/*
 * Gson-mapped counters for one episode: an id plus download and view counts, kept as strings
 * exactly as received. The fields are public and also have getter and setter pairs.
 */
package msub.mupi.channel.Item;

import com.google.gson.annotations.SerializedName;

public class EpisodeSumItem {

    @SerializedName("id")
    public String id;

    @SerializedName("downloadcount")
    public String downloadcount;

    @SerializedName("viewcount")
    public String viewcount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDownloadcount() {
        return downloadcount;
    }

    public void setDownloadcount(String downloadcount) {
        this.downloadcount = downloadcount;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }
}
