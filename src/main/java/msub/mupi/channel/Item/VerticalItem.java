/*
 * Pairs a title with an ArrayList of movies. The setter keeps the caller's list rather than a
 * copy, so later changes to that list show through here.
 */
package msub.mupi.channel.Item;

import java.util.ArrayList;

public class VerticalItem {

    ArrayList<MoviesItem> arrayList;

    String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public ArrayList<MoviesItem> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<MoviesItem> arrayList) {
        this.arrayList = arrayList;
    }

}
