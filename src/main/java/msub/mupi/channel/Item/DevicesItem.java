/*
 * Gson-mapped device record linked to a user through `userid`. It implements Serializable so
 * instances can be written with Java object serialization.
 */
package msub.mupi.channel.Item;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DevicesItem implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("userid")
    public String userid;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;

    @SerializedName("androidid")
    public String androidid;

    @SerializedName("model")
    public String model;




}
