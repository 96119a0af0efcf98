/*
 * SwitchPreference subclass that restyles its row every time it is bound, setting both the title
 * and summary TextViews to the NotoSans typeface from TypeFaceProvider and to red text.
 */
package msub.mupi.channel.Util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.SwitchPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import msub.mupi.channel.helper.MyApplication;

public class MySwitchPreference extends SwitchPreference {

    private Typeface notosans;

    public MySwitchPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MySwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwitchPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view){
        // super.onBindView must run first so the standard title and summary views are filled in
        // before their typeface and colour are overridden.
        super.onBindView(view);

        // Looked up through the application-wide MyApplication.context on every bind, and the
        // field keeps only the latest result.
        notosans = TypeFaceProvider.getTypeFace(MyApplication.context, "NotoSans");

        TextView title = view.findViewById(android.R.id.title);
        title.setTypeface(notosans);
        title.setTextColor(Color.RED);


        TextView summary = view.findViewById(android.R.id.summary);
        summary.setTypeface(notosans);
        summary.setTextColor(Color.RED);
    }

}
