/*
 * Immutable holder of four strings set once by the constructor and read back through plain
 * getters; nothing is parsed or checked, so null or empty values pass through exactly as given.
 */
package msub.mupi.channel.UpComing;

/**
 * One entry of the upcoming timeline.
 */
public class TimeLineModel {

    private final String name;
    private final String date;
    private final String status;
    private final String image;

    public TimeLineModel(String name, String date, String status, String image) {
        this.name = name;
        this.date = date;
        this.status = status;
        this.image = image;
    }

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
