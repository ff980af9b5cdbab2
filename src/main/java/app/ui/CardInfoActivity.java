/*
 * Shows an info card whose title and message come from the launching Intent's CardTitle and
 * CardMsg extras, and closes the activity when the card is tapped.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class CardInfoActivity extends BaseActivity2 {
    private String cardTitle;
    private TextView titleView;
    private String cardMessage;
    private TextView messageView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talvaro.R.layout.activity_card_info);
        try {
            messageView = findViewById(com.talvaro.R.id.tv_info_deposit_msg);
            titleView = findViewById(com.talvaro.R.id.tv_info_deposit);
            if (getIntent() != null) {
                cardTitle = getIntent().getStringExtra("CardTitle");
                cardMessage = getIntent().getStringExtra("CardMsg");
            }

            // Missing or empty extras leave the layout's own text in place, since
            // TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(cardTitle)) {
                titleView.setText(cardTitle);
            }
            if (!TextUtils.isEmpty(cardMessage)) {
                messageView.setText(cardMessage);
            }

            // All setup sits in one try that swallows any Throwable, so a failure earlier in the
            // block leaves the card without its close handler.
            findViewById(com.talvaro.R.id.cv_info_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }catch (Throwable e){
        }
    }
}
