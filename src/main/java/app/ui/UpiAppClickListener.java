/*
 * Handles taps on the picker's buttons. Id -1 closes the activity; any other id indexes the sorted
 * app list, and that app's activity is launched on the shared UPI intent with request code 1.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.View;

import java.util.List;

final class UpiAppClickListener implements View.OnClickListener {
    private UpiAppPicker parent;
    private Intent intent;
    private List list;

    UpiAppClickListener(UpiAppPicker parent_,
                 Intent intent_, List list_) {
        parent = parent_;
        intent = intent_;
        list = list_;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == -1) {
            parent.activity.finish();
        } else {
            intent.setClassName(((ResolveInfo) list.get(id)).activityInfo.packageName,
                    ((ResolveInfo) list.get(id)).activityInfo.name);
            // The Bundle overload of startActivityForResult exists only from API 16; on older
            // versions a tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                parent.activity.startActivityForResult(intent, 1, null);
            }
        }
    }
}
