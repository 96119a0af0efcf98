/*
 * Pairs a title with a list of football items. There are no serialized names, and the setter
 * stores the given list itself rather than a copy.
 */
package msub.mupi.channel.Item;

import java.util.List;

public class VerticalFootballItem {

    List<FootBallItem> arrayList;

    String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public List<FootBallItem> getArrayList() {
        return arrayList;
    }

    public void setArrayList(List<FootBallItem> arrayList) {
        this.arrayList = arrayList;
    }

}
