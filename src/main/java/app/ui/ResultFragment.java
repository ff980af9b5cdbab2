package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvaro.R;

/**
 * What the bonus wheel landed on, shown by BonusWheelActivity in place of the wheel while the win
 * is redeemed. The win comes as the argument "spinwindataResponse"; as on the wheel, a "$$" value
 * is a token amount, shown without the "$" signs beside the token icon.
 */
public final class ResultFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_spin_result, container, false);
        String winValue = getArguments() != null ? getArguments().getString("spinwindataResponse") : null;
        if (winValue == null) {
            winValue = "";
        }
        boolean token = winValue.startsWith("$$");
        ((TextView) root.findViewById(R.id.tv_spin_result_value)).setText(token ? winValue.replace("$", "") : winValue);
        ((ImageView) root.findViewById(R.id.iv_spin_result_token)).setVisibility(token ? View.VISIBLE : View.GONE);
        return root;
    }
}
