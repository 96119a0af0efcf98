package msub.mupi.channel.Item;

/**
 * Gson model of a football match; JSON keys are the field names. The six links may be null and
 * arrive encrypted.
 */
public class FootBallItem {

    private String id;
    private String matchname;
    private String date;
    private String league;
    private String time;
    private String flag;
    private String flag2;
    private String sd;
    private String sd2;
    private String hd;
    private String hd2;
    private String fhd;
    private String fhd2;

    public String getId() {
        return id;
    }

    public String getMatchname() {
        return matchname;
    }

    public String getDate() {
        return date;
    }

    public String getLeague() {
        return league;
    }

    public String getTime() {
        return time;
    }

    public String getFlag() {
        return flag;
    }

    public String getFlag2() {
        return flag2;
    }

    public String getSd() {
        return sd;
    }

    public String getSd2() {
        return sd2;
    }

    public String getHd() {
        return hd;
    }

    public String getHd2() {
        return hd2;
    }

    public String getFhd() {
        return fhd;
    }

    public String getFhd2() {
        return fhd2;
    }
}
