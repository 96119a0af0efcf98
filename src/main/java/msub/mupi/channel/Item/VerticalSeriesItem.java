/*
 * Pairs a title with a list of series items. The setter keeps the caller's list as given, without
 * copying it.
 */
package msub.mupi.channel.Item;

import java.util.List;

public class VerticalSeriesItem {

    List<SerieItem> arrayList;

    String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<SerieItem> getArrayList() {
        return arrayList;
    }

    public void setArrayList(List<SerieItem> arrayList) {
        this.arrayList = arrayList;
    }

}
