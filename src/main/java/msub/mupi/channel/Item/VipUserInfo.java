/*
 * Gson maps the "userinfo" object and the "devices" array; each stays null when its key is
 * missing.
 */
package msub.mupi.channel.Item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipUserInfo {

    @SerializedName("userinfo")
    public VipUserItem vipUserItem = null;
    @SerializedName("devices")
    public List<DevicesItem> devicesItems = null;
}
