/*
 * Shows the result of an add-money transaction as one of four cards chosen by the intent's "type"
 * extra. onCreate builds the view model, lets the base activity set up the layout, inflates the
 * chosen card into the container and fills its texts from the "txnNo" and "msg" extras. It then
 * plays a bounce animation and registers itself as the model's navigator. Close actions either
 * return to the dashboard or finish this activity.
 */
package app.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvaro.ui.dashboard.DashBoardActivity;
import com.talvaro.ui.transactions.addmoney.txtn_status.TxtnStatusViewModel;

public class TxnStatusActivity extends BaseActivity implements FinishListener, View.OnClickListener {
  private TxnStatusBinding binding;
  private TxtnStatusViewModel viewModel;

  @Override
  public final BaseViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public final int getBindingVariable() {
    // view model variable id
    return 34;
  }

  @Override
  public final int getLayoutId() {
    return com.talvaro.R.layout.activity_txtn_status;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      // The model exists before super.onCreate runs, so getViewModel does not return null from
      // then on.
      viewModel = new TxtnStatusViewModel();
      super.onCreate(savedInstanceState);
      binding = (TxnStatusBinding) viewDataBinding;
      // A missing extra reads as 0, which falls to the default branch and finishes the activity.
      int type = getIntent().getIntExtra("type", 0);

      try {
        switch (type) {
          case 1:
            SuccessCardBinding successBinding = (SuccessCardBinding) DataBindingUtil.inflate(getLayoutInflater(),
                    com.talvaro.R.layout.card_txtn_status_success,
                    null, false);
            successBinding.setVariable(34, viewModel);
            successBinding.txnIdText.setText(getString(com.talvaro.R.string.str_you_txn_id_email,
                    getIntent().getStringExtra("txnNo")));
            successBinding.messageText.setText(getIntent().getStringExtra("msg"));
            // The success card's close button opens the dashboard with CLEAR_TOP instead of
            // finishing, so activities above an existing dashboard instance are removed.
            successBinding.closeButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent i = new Intent(TxnStatusActivity.this, DashBoardActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
              }
            });

            // Each branch empties the container first, so only the chosen card is shown.
            binding.container.removeAllViews();
            binding.container.addView(successBinding.getRoot());
            break;

          case 2:
            TxtnStatusBinding failBinding = (TxtnStatusBinding) DataBindingUtil.inflate(getLayoutInflater(),
                    com.talvaro.R.layout.card_txtn_status_fail,
                    null, false);
            failBinding.setVariable(34, viewModel);
            // The reason line is set only when "msg" is non-empty, and otherwise the layout's own
            // text stays.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("msg")))
              failBinding.tvMsg.setText(getString(com.talvaro.R.string.str_reason, getIntent().getStringExtra("msg")));
            failBinding.tvMsg2.setText(getString(com.talvaro.R.string.str_you_txn_id_email,
                    getIntent().getStringExtra("txnNo")));
            // The fail, pending and error cards share this activity as click listener, and onClick
            // finishes only for a view whose id is btn_close.
            failBinding.btnClose.setOnClickListener(this);

            binding.container.removeAllViews();
            binding.container.addView(failBinding.getRoot());
            break;

          case 3:
            PendingCardBinding pendingBinding = (PendingCardBinding) DataBindingUtil.inflate(getLayoutInflater(),
                    com.talvaro.R.layout.card_txtn_status_pending,
                    null, false);
            pendingBinding.setVariable(34, viewModel);
            pendingBinding.messageText.setText(getString(com.talvaro.R.string.str_pending_txtn_notify,
                    getIntent().getStringExtra("txnNo")));
            pendingBinding.closeButton.setOnClickListener(this);

            binding.container.removeAllViews();
            binding.container.addView(pendingBinding.getRoot());
            break;

          case 4:
            ErrorCardBinding errorBinding = (ErrorCardBinding) DataBindingUtil.inflate(getLayoutInflater(),
                    com.talvaro.R.layout.card_txtn_status_error,
                    null, false);
            errorBinding.setVariable(34, viewModel);
            errorBinding.closeButton.setOnClickListener(this);

            binding.container.removeAllViews();
            binding.container.addView(errorBinding.getRoot());
            break;

          default:
            finish();
            break;
        }
      } catch (Throwable e) {
      }
      // Runs after the switch, including in the default case that has already called finish.
      Animation blinkAnimation = AnimationUtils.loadAnimation(this, com.talvaro.R.anim.bounce_anim);
      binding.container.startAnimation(blinkAnimation);
      // The navigator is set only after the card is in place.
      viewModel.setNavigator(this);
    } catch (Throwable e) { }
  }

  @Override
  public final void onFinish() {
    finish();
  }

  @Override
  public void onClick(View v) {
    // Buttons inflated in onCreate end up here, and any id other than btn_close is ignored.
    switch (v.getId()) {
      //dynamically added
      case com.talvaro.R.id.btn_close:
        finish();
        break;
      default:
        break;
    }
  }
}
