/*
 * Shows a five-page introduction slider built on the AhoyOnboarder library and, when the user taps
 * the finish button, saves a boolean preference and moves on to LoginActivity. onCreate builds
 * each card, styles it, collects the cards into a list and hands that list to the base class. The
 * base class owns paging, the navigation controls and the finish button. The list order is the
 * page order, and the background color list is matched to it with one entry per page.
 * onFinishButtonPressed is the exit path defined here.
 */
package msub.mupi.channel.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.codemybrainsout.onboarder.AhoyOnboarderActivity;
import com.codemybrainsout.onboarder.AhoyOnboarderCard;

import java.util.ArrayList;
import java.util.List;

import msub.mupi.channel.R;

public class MyOnBoardActivity extends AhoyOnboarderActivity {
    /**
     * Holds the boolean that commit() returns in the finish handler, which is true when the
     * preference write reached storage.
     */
    private Boolean secondTimeSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each card takes a title, a description and an icon resource. The order in which the
        // cards are created does not matter; only the order in which they are added to pages below
        // does.
        AhoyOnboarderCard ahoyOnboarderCard1 = new AhoyOnboarderCard("M-Sub Movie Channel", "\u1019\u103c\u1014\u103a\u1019\u102c\u1005\u102c\u1010\u1014\u103a\u1038\u1011\u102d\u102f\u1038\u1021\u101b\u100a\u103a\u1021\u101e\u103d\u1031\u1038\u1019\u103c\u1004\u1037\u103a\u1007\u102c\u1010\u103a\u1000\u102c\u1038\u1019\u103b\u102c\u1038 \u1021\u1001\u1019\u1032\u1037 Stream & Download \u101b\u101a\u1030\u1014\u102d\u102f\u1004\u103a\u101e\u1031\u102c Android App \u1016\u103c\u1005\u103a\u1015\u102b\u1010\u101a\u103a", R.mipmap.ic_launcher);
        AhoyOnboarderCard ahoyOnboarderCard2 = new AhoyOnboarderCard("P2P Streaming !", "\u1000\u103c\u100a\u1037\u103a\u101c\u1031\u1019\u103c\u1014\u103a\u101c\u1031\u1016\u103c\u1005\u103a\u1010\u1032\u1037 P2P Stream \u1000\u102d\u102f Free Server \u1000\u1031\u102c Vip Server \u1019\u103e\u102c\u1015\u102b\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1011\u102c\u1038\u101c\u102d\u102f\u1037 Stream \u1000\u103c\u100a\u1037\u103a\u101b\u101c\u103d\u101a\u103a\u1000\u1030\u1019\u103c\u1014\u103a\u1006\u1014\u103a\u1015\u102b\u1010\u101a\u103a", R.drawable.streamboard);
        AhoyOnboarderCard ahoyOnboarderCard3 = new AhoyOnboarderCard("Easy Download !", "Adm \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1011\u102c\u1038\u101b\u102f\u1036\u1014\u1032\u1037 M-Sub Movie \u101b\u1032\u1037 \u1000\u102d\u102f\u101a\u103a\u1015\u102d\u102f\u1004\u103a Server \u1010\u103d\u1031\u1016\u103c\u1005\u103a\u1010\u1032\u1037 M-Sub Direct Download , Server M-File \u1014\u1032\u1037 Storage M-Sub \u1010\u102d\u102f\u1037\u1000\u1014\u1031 \u1021\u101c\u103d\u101a\u103a\u1010\u1000\u1030 Download \u101b\u101a\u1030\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1010\u101a\u103a", R.drawable.adm);
        AhoyOnboarderCard ahoyOnboarderCard4 = new AhoyOnboarderCard("Search Series & Movies !", "\u1019\u102d\u1019\u102d\u1000\u103c\u100a\u1037\u103a\u1001\u103b\u1004\u103a\u1010\u1032\u1037 \u1007\u102c\u1010\u103a\u1000\u102c\u1038\u1019\u103b\u102c\u1038 Series \u1019\u103b\u102c\u1038\u1000\u102d\u102f \u1021\u101c\u103d\u101a\u103a\u1010\u1000\u1030 Search \u1015\u103c\u102f\u101c\u102f\u1015\u103a\u1014\u102d\u102f\u1004\u103a\u1015\u102b\u1010\u101a\u103a", R.drawable.searchboard);
        AhoyOnboarderCard ahoyOnboarderCard5 = new AhoyOnboarderCard("Vip Subscribe !", "\u1010\u1005\u103a\u101c - \u1042\u1040\u1040\u1040 \u1000\u103b\u1015\u103a\u1016\u103c\u1004\u1037\u103a Vip Subscribe \u101c\u102f\u1015\u103a\u1015\u102e\u1038\u1000\u103c\u1031\u102c\u103a\u1004\u103c\u102c\u1019\u103b\u102c\u1038\u1000\u1004\u103a\u1038\u101c\u103d\u1010\u103a\u1001\u103d\u1004\u1037\u103a\u1014\u103e\u1004\u1037\u103a \u1015\u102d\u102f\u1019\u102d\u102f\u1019\u103c\u1014\u103a\u1006\u1014\u103a\u101e\u1031\u102c Vip Server \u1000\u102d\u102f\u101b\u101a\u1030\u101c\u102d\u102f\u1000\u103a\u1015\u102b", R.drawable.vipboard);

        // Each card gets a color resource id from R.color, the same kind of value that colorList
        // holds below.
        ahoyOnboarderCard1.setBackgroundColor(R.color.white);
        ahoyOnboarderCard2.setBackgroundColor(R.color.white);
        ahoyOnboarderCard3.setBackgroundColor(R.color.white);
        ahoyOnboarderCard4.setBackgroundColor(R.color.white);
        ahoyOnboarderCard5.setBackgroundColor(R.color.white);

        // Every card uses the same text sizes, 18 for the title and 13 for the description; only
        // the icon layout differs from card to card.
        ahoyOnboarderCard1.setTitleTextSize(18);
        ahoyOnboarderCard1.setDescriptionTextSize(13);
        // The six integers set the icon's size and spacing. The first two are equal on every card,
        // ranging from 250 here up to 700 on the last card.
        ahoyOnboarderCard1.setIconLayoutParams(250, 250, 300, 0, 0, 0);

        ahoyOnboarderCard2.setTitleTextSize(18);
        ahoyOnboarderCard2.setDescriptionTextSize(13);
        ahoyOnboarderCard2.setIconLayoutParams(450, 450, 200, 0, 0, 100);

        ahoyOnboarderCard3.setTitleTextSize(18);
        ahoyOnboarderCard3.setDescriptionTextSize(13);
        ahoyOnboarderCard3.setIconLayoutParams(350, 350, 200, 0, 0, 100);

        ahoyOnboarderCard4.setTitleTextSize(18);
        ahoyOnboarderCard4.setDescriptionTextSize(13);
        ahoyOnboarderCard4.setIconLayoutParams(400, 400, 250, 0, 0, 0);

        ahoyOnboarderCard5.setTitleTextSize(18);
        ahoyOnboarderCard5.setDescriptionTextSize(13);
        ahoyOnboarderCard5.setIconLayoutParams(700, 700, 100, 0, 0, 0);

        // The order of the adds below fixes the page order the user sees: card 1 first and card 5
        // last.
        List<AhoyOnboarderCard> pages = new ArrayList<>();

        pages.add(ahoyOnboarderCard1);
        pages.add(ahoyOnboarderCard2);
        pages.add(ahoyOnboarderCard3);
        pages.add(ahoyOnboarderCard4);
        pages.add(ahoyOnboarderCard5);

        // Title and description colors are applied in one loop after the cards are in the list. A
        // card added to pages after this loop would not get the same colors.
        for (AhoyOnboarderCard page : pages) {
            page.setTitleColor(R.color.solid_one);
            page.setDescriptionColor(R.color.grey_600);
        }

        // Sets the label of the base class's finish button, whose press calls
        // onFinishButtonPressed below.
        setFinishButtonTitle("Ready !");
        //show navigation controls or not(optional)
        showNavigationControls(true);

        //define background colors for page change(optional)
        List<Integer> colorList = new ArrayList<>();
        // There is one background color per page, five entries for five cards. All five are the
        // same resource, so the background stays the same as the user pages through. The list is
        // passed to the base class in setColorBackground.
        colorList.add(R.color.solid_one);
        colorList.add(R.color.solid_one);
        colorList.add(R.color.solid_one);
        colorList.add(R.color.solid_one);
        colorList.add(R.color.solid_one);
        setColorBackground(colorList);


        //load the font from the assets folder
        setFont(Typeface.createFromAsset(getAssets(), "fonts/NotoSans.ttf"));

        //add the array of pages to the onboarder(mandatory)
        setOnboardPages(pages);


    }

    @Override
    public void onFinishButtonPressed() {
        // commit() writes synchronously and reports success, so the "isSecondTime" flag is on disk
        // before LoginActivity starts.
        secondTimeSaved = PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putBoolean("isSecondTime", true).commit();

        startActivity(new Intent(this, LoginActivity.class));
        // finish() removes this screen from the back stack, so pressing back in LoginActivity does
        // not return to the slider.
        finish();

    }
}
