package msub.mupi.channel.Item;

/**
 * Gson model of a VIP record; userid is empty for a user who is not VIP. Plan "1" is VIP Pro.
 */
public class VipUserItem {

    private String userid;
    private String plan;
    private String end_date;

    public String getUserid() {
        return userid;
    }

    public String getPlan() {
        return plan;
    }

    public String getEnd_date() {
        return end_date;
    }
}
