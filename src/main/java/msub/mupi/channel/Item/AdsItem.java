/*
 * Gson-mapped ad settings: a type string and two interstitial values, read from JSON keys of the
 * same names.
 */
package msub.mupi.channel.Item;

import com.google.gson.annotations.SerializedName;

public class AdsItem {

    @SerializedName("type")
    public String type;

    @SerializedName("Finterstitial")
    public String Finterstitial;

    @SerializedName("Ginterstitial")
    public String Ginterstitial;

}
