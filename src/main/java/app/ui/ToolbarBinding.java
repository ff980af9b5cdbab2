/*
 * Shows a tournament's entry button, whose label, background and spinner depend on an integer
 * state and on the tournament's fee and timing fields. Child views and a main-thread Handler are
 * looked up after inflation, and again on a setState call if either view is still null. setState
 * stores the state and posts the redraw to the main thread, so setTournament must have been called
 * before that posted work runs.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talvaro.R;
import com.talvaro.data.model.responses.Tournament;

public class ToolbarBinding extends LinearLayout {
    private Handler handler;
    public Tournament tournament;
    /**
     * The posted runnable reads this field when it runs, not when it is posted, so two quick
     * setState calls both render the later value.
     */
    int state = 0;
    ClickableTextView playLabel;
    ProgressBar progressBar;

    public ToolbarBinding(Context context) {
        super(context);
    }

    public ToolbarBinding(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarBinding(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any failure is swallowed and leaves the fields null, and setState retries this lookup
     * whenever either view is null.
     */
    private void bindViews() {
        try {
            handler = new Handler(Looper.getMainLooper());
            playLabel = findViewById(R.id.tv_start_play);
            progressBar = findViewById(R.id.small_pb);
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Cases 0 to 4 are handled below, and any other value leaves the button unchanged.
     */
    public void setState(int s) {
        //0 for not joined. 1 for joining
        if (playLabel == null || progressBar == null) {
            bindViews();
        }
        state = s;
        try {
            // Only exceptions from posting are caught here; an exception inside run() happens
            // later on the main thread, outside this try.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    switch (state) {
                        case 0:
                            setBackground(getResources().getDrawable(R.drawable.button_primary_bg_rounded));
                            // A paid entry has a non-empty fee other than the literal "0". For
                            // example, entryFee "50" with entryFeeType 1 and leftTimeStart 0 shows
                            // "PLAY WITH ₹50", while any other fee type with a positive
                            // leftTimeStart shows "JOIN WITH $$ 50".
                            if (!TextUtils.isEmpty(tournament.entryFee) && !tournament.entryFee.equalsIgnoreCase("0")) {
                                playLabel.setText(tournament.leftTimeStart <= 0 ? String.format("PLAY WITH %s", tournament.entryFeeType == 1 ? "₹" + tournament.entryFee : "$$ " + tournament.entryFee) : String.format("JOIN WITH %s", tournament.entryFeeType == 1 ? "₹" + tournament.entryFee : "$$ " + tournament.entryFee));
                            } else {
                                // For a free entry, leftTimeStart <= 0 selects play wording and a
                                // positive value selects join wording.
                                playLabel.setText(tournament.leftTimeStart <= 0 ? "PLAY FOR FREE" : "JOIN FOR FREE");
                            }
                            progressBar.setVisibility(View.GONE);
                            break;
                        case 1:
                            setBackground(getResources().getDrawable(R.drawable.button_primary_bg_rounded));
                            // For a free tournament the label keeps its previous text, and only
                            // the spinner is shown.
                            if (!TextUtils.isEmpty(tournament.entryFee) && !tournament.entryFee.equalsIgnoreCase("0")) {
                                playLabel.setText(String.format("JOINING WITH %s", tournament.entryFeeType == 1 ? "₹" + tournament.entryFee : "$$ " + tournament.entryFee));
                            }

                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            setBackground(getResources().getDrawable(R.drawable.button_primary_bg_rounded));
                            // In the same way, a free tournament keeps its previous label here,
                            // and only the spinner is hidden.
                            if (!TextUtils.isEmpty(tournament.entryFee) && !tournament.entryFee.equalsIgnoreCase("0")) {
                                playLabel.setText(String.format("%s taken from wallet", tournament.entryFeeType == 1 ? "₹" + tournament.entryFee : "$$ " + tournament.entryFee));
                            }

                            progressBar.setVisibility(View.GONE);
                            break;
                        case 3:
                            setBackground(getResources().getDrawable(R.drawable.button_primary_bg_rounded));
                            playLabel.setText(tournament.leftTimeStart <= 0 ? "PLAY" : "JOINED");
                            progressBar.setVisibility(View.GONE);
                            break;
                        case 4:
                            // This is the only state with the red background, and it checks
                            // leftTime rather than leftTimeStart to choose between "Time Up" and
                            // "Full".
                            setBackground(getResources().getDrawable(R.drawable.button_red_rounded));
                            playLabel.setText(tournament.leftTime <= 0 ? "Time Up" : "Full");
                            progressBar.setVisibility(View.GONE);
                            break;
                        default:
                            return;
                    }
                }
            });
        } catch (Throwable e) {

        }
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }
}
