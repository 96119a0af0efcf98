package msub.mupi.channel.Item;

/**
 * Gson model of the force-update record; "show" and "force" are "0" or "1".
 */
public class ForceUpdateItem {

    public String version;
    public String show;
    public String force;
    public String status;
    public String downloadlink;
}
