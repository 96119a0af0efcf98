/*
 * Gson-mapped episode holding a name, counters, a file size and several stream and download links,
 * all kept as strings. Most fields are public but also have getter and setter pairs; `id` and
 * `count` are reachable from outside only through their accessors.
 */
package msub.mupi.channel.Item;

import com.google.gson.annotations.SerializedName;

public class EpisodeItem {

    @SerializedName("id")
    private String id;

    @SerializedName("episodename")
    public String epsname;


    /**
     * Filled from the JSON key "downloadcount", not "count", and exposed through getCount and
     * setCount.
     */
    @SerializedName("downloadcount")
    private String count;

    @SerializedName("stream")
    public String stream;


    public String channel;


    @SerializedName("viewcount")
    public String viewcount;


    @SerializedName("filesize")
    public String filesize;

    @SerializedName("vdownload")
    public String vdownload;

    @SerializedName("vdownload2")
    public String vdownload2;

    @SerializedName("vstream")
    public String vstream;

    /**
     * The JSON key is "dl", not "dl1", while dl2 and dl3 use keys matching their field names.
     * Renaming this key breaks the mapping for the first link only.
     */
    @SerializedName("dl")
    public String dl1;
    @SerializedName("dl2")
    public String dl2;
    @SerializedName("dl3")
    public String dl3;

    public String getVstream() { return vstream;
    }

    public void setVstream(String vstream) {
        this.vstream = vstream;
    }

    public String getVdownload() {
        return vdownload;
    }

    public void setVdownload(String vdownload) {
        this.vdownload = vdownload;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream)
    {
        this.stream = stream;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEpsname() {
        return epsname;
    }

    public void setEpsname(String epsname) {
        this.epsname = epsname;
    }

    /**
     * Returns the value read from "downloadcount"; it is null when that key was absent.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }


    public String getDl1() {
        return dl1;
    }

    public void setDl1(String dl1) {
        this.dl1 = dl1;
    }

    public String getDl2() {
        return dl2;
    }

    public void setDl2(String dl2) {
        this.dl2 = dl2;
    }

    public String getDl3() {
        return dl3;
    }

    public void setDl3(String dl3) {
        this.dl3 = dl3;
    }


    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public String getVdownload2() {
        return vdownload2;
    }

    public void setVdownload2(String vdownload2) {
        this.vdownload2 = vdownload2;
    }
}
