/*
 * Runs when the wheel stops. It tints the large winning circle with the winning sector's colour,
 * shows the winning value, and one second later lets the fragment report it. Each winIndex maps to
 * the same colour its sector was given in WheelFragment.
 */
package app.ui;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talvaro.R;

final class WheelStopListener implements LuckyWheelView.RoundItemSelectedListener {
    private WheelFragment fragment;

    WheelStopListener(final WheelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWheelStopped() {
        // Stays empty for a winIndex outside 1 to 6. Color.parseColor then throws, and the catch
        // skips everything after it, the delayed report included.
        String color = "";
        switch(this.fragment.winIndex) {
        case 1: 
            color = "#ee6d80";
            break;
        case 2: 
            color = "#57c2b1";
            break;
        case 3: 
            color = "#77cbcc";
            break;
        case 4: 
            color = "#ecbb93";
            break;
        case 5: 
            color = "#ec9086";
            break;
        case 6: 
            color = "#ece686";
            break;
        default:
            break;
        }

        WheelFragment wheelFragment = this.fragment;
        ImageView winningImage = this.fragment.winningImage;
        View winningDataLayout = this.fragment.llWinningDataLayout;
        try {
            wheelFragment.FrlSectorCompleteBg.clearAnimation();
            // 0 is View.VISIBLE; the circle is shown before its image has loaded.
            winningImage.setVisibility(0);
            Glide.with(wheelFragment.context).load(Integer.valueOf(R.drawable.whell_bg_large)).into(winningImage);
            winningImage.setColorFilter(Color.parseColor(color));
            winningDataLayout.setVisibility(0);
            // Every case sets the same text, so the winning value is shown only when winIndex is 1
            // to 6.
            switch(wheelFragment.winIndex) {
            case 1: 
                wheelFragment.winningText.setText(wheelFragment.winValue);
                break;
            case 2: 
                wheelFragment.winningText.setText(wheelFragment.winValue);
                break;
            case 3: 
                wheelFragment.winningText.setText(wheelFragment.winValue);
                break;
            case 4: 
                wheelFragment.winningText.setText(wheelFragment.winValue);
                break;
            case 5: 
                wheelFragment.winningText.setText(wheelFragment.winValue);
                break;
            case 6: 
                wheelFragment.winningText.setText(wheelFragment.winValue);
                break;
            default:
                break;
            }

            // A Handler created this way binds to the calling thread's looper. The fragment's run
            // fires 1000 ms later on that thread.
            new Handler().postDelayed(wheelFragment, 1000L);
        } catch(final Throwable ignored) {
        }
    }
}
