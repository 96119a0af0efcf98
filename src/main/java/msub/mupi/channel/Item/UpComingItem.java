package msub.mupi.channel.Item;

/**
 * Gson model of an upcoming title; JSON keys are the field names.
 */
public class UpComingItem {

    /**
     * There are no setters or constructor, so only Gson sets these fields. Each stays null when
     * its key is absent.
     */
    private String name;
    private String date;
    private String status;
    private String image;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }
}
