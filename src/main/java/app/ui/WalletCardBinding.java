package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.R;

/**
 * Binding of activity_wallet_card, the balance card the home tab opens: no variables, only the
 * views WalletCardActivity fills and listens to.
 */
public final class WalletCardBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_cancel, 1);
        sViewsWithIds.put(R.id.iv_wallet_icon, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.low_coins_view, 4);
        sViewsWithIds.put(R.id.cash_only_view, 5);
        sViewsWithIds.put(R.id.btn_earn_add, 6);
        sViewsWithIds.put(R.id.btn_view_wallet, 7);
    }

    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivWalletIcon;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final View lowCoinsView;
    @NonNull
    public final View cashOnlyView;
    @NonNull
    public final Button btnEarnAdd;
    @NonNull
    public final Button btnViewWallet;

    public WalletCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 8, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        ivCancel = (ImageView) bindings[1];
        ivWalletIcon = (ImageView) bindings[2];
        tvBalance = (TextView) bindings[3];
        lowCoinsView = (View) bindings[4];
        cashOnlyView = (View) bindings[5];
        btnEarnAdd = (Button) bindings[6];
        btnViewWallet = (Button) bindings[7];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
