package android.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Normally written by the data binding compiler: maps each layout to its binding class. A layout
 * is known by the tag "layout/<name>_0" on its root view; its binding class has a
 * (DataBindingComponent, View) constructor.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        BINDINGS.put("activity_splash", "app.ui.SplashBinding");
        BINDINGS.put("activity_add_money", "app.ui.PaymentMethodsBinding");
        BINDINGS.put("item_add_money_text", "app.ui.TextViewBinding");
        BINDINGS.put("item_upi_app", "app.ui.ItemBinding");
        BINDINGS.put("activity_txtn_status", "app.ui.TxnStatusBinding");
        BINDINGS.put("card_txtn_status_fail", "app.ui.TxtnStatusBinding");
        BINDINGS.put("card_txtn_status_success", "app.ui.SuccessCardBinding");
        BINDINGS.put("card_txtn_status_pending", "app.ui.PendingCardBinding");
        BINDINGS.put("card_txtn_status_error", "app.ui.ErrorCardBinding");
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        String binding = BINDINGS.get(name);
        if (binding == null) {
            return null;
        }
        try {
            return (ViewDataBinding) Class.forName(binding)
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + binding + " for layout " + name, e);
        }
    }

    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.length() - 2);
        return BINDINGS.containsKey(name) ? layoutIdOf(name) : 0;
    }

    private static int layoutIdOf(String name) {
        try {
            return com.talvaro.R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
