/*
 * Gson-mapped country entry: a display name and a code, both kept as strings.
 */
package msub.mupi.channel.Item;

import com.google.gson.annotations.SerializedName;

public class CountryItem {

    @SerializedName("countryname")
    public String countryname;

    @SerializedName("countrycode")
    public String countrycode;
}
