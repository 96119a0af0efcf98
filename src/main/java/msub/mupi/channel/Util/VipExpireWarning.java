/*
 * Shows a one-time VIP expiry reminder, but only when LoginActivity.isVip is set and an expiry
 * string is given. The string is cut into day, month and year and reassembled as year-month-day,
 * and DateTimeUtils gives its distance from today in days. That count chooses the subtitle and
 * decides whether the dialog appears. SplashScreenActivity.vipWarning serves as a shared show-once
 * flag, and this method clears it when the dialog is shown.
 */
package msub.mupi.channel.Util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.geniusforapp.fancydialog.builders.FancyDialogBuilder;
import com.geniusforapp.fancydialog.interfaces.OnActionClickedListener;
import com.github.thunder413.datetimeutils.DateTimeUnits;

import java.util.Date;

import msub.mupi.channel.Activity.LoginActivity;
import msub.mupi.channel.Activity.SplashScreenActivity;
import msub.mupi.channel.Activity.VipExtensionActivity;
import msub.mupi.channel.R;

public class VipExpireWarning {
    public static void expireWaringDialog(Context context, String expireDate){
        if(LoginActivity.isVip && (expireDate != null)) {
            Date currentDate = new Date();

            // Expects a dd?MM?yyyy shape: day is characters 0 to 1, month is the last two of the
            // first five (characters 3 to 4), and year is the last four. A string shorter than
            // five characters throws StringIndexOutOfBoundsException.
            String day = expireDate.substring(0, 2);
            String dayMonth = expireDate.substring(0, 5);
            String month = dayMonth.substring(dayMonth.length() - 2);
            String year = expireDate.substring(expireDate.length() - 4);
            int datediff = com.github.thunder413.datetimeutils.DateTimeUtils.getDateDiff(year + "-" + month + "-" + day , currentDate, DateTimeUnits.DAYS);
            Log.d("Expire Date", year + "-" + month + "-" + day);
            FancyDialogBuilder builder = new FancyDialogBuilder(context,R.style.FancyMyDialog);
            // A day count of exactly 0 gets its own fixed message, and any other value is inserted
            // into the second message.
            if(datediff == 0){
                builder
                        .withSubTitleTypeFace(R.font.noto_sans)
                        .withActionPositiveTypeFace(R.font.noto_sans)
                        .withActionNegativeTypeFace(R.font.noto_sans)
                        .withTextGravity(Gravity.CENTER)
                        .withPanelGravity(Gravity.END)
                        .withSubTitle("Vip သက်တမ်းကုန်ရန်အချိန်ပိုင်းသာလိုပါတော့သည်။");

            }else {
                builder
                        .withSubTitleTypeFace(R.font.noto_sans)
                        .withActionPositiveTypeFace(R.font.noto_sans)
                        .withActionNegativeTypeFace(R.font.noto_sans)
                        .withTextGravity(Gravity.CENTER)
                        .withPanelGravity(Gravity.END)
                        .withSubTitle("Vip သက်တမ်းကုန်ဖို့ "+ datediff +" ရက်သာလိုပါတော့သည်။");
            }
            // The positive action starts VipExtensionActivity without dismissing the dialog, while
            // the negative action only dismisses it.
            builder.setActionPositive("သက်တမ်းတိုးရန်");
            builder.setActionNegative("ပိတ်ရန်");
            builder.setOnActionPositiveClicked(new OnActionClickedListener() {
                @Override
                public void onClick(View view, Dialog dialog) {
                    Intent intent = new Intent(context, VipExtensionActivity.class);
                    context.startActivity(intent);
                }
            });
            builder.setOnActionNegativeClicked(new OnActionClickedListener() {
                @Override
                public void onClick(View view, Dialog dialog) {
                    dialog.dismiss();
                }
            });
            // Any count below 3 qualifies, including 0 and negatives. The flag is cleared before
            // show, so later calls are skipped until something sets vipWarning back to true.
            if(datediff < 3) {
                if (SplashScreenActivity.vipWarning) {
                    SplashScreenActivity.vipWarning = false;
                    builder.show();
                }
            }
        }
    }
}
