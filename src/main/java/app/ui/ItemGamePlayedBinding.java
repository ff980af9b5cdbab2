/*
 * Data binding for the played-game list item layout. It gathers the layout's views into fields,
 * holds one variable (the tournament), and on a binding pass sets fixed drawables on the add and
 * star icons. The constructor collects views through mapBindings using viewIdMap. It then calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later takes
 * and clears the dirty flags under the lock and applies only what they mark. Instances are built
 * by inflate through DataBindingUtil with the default component.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.data.model.responses.GamesPlayedResponse;

public final class ItemGamePlayedBinding extends ViewDataBinding
{
  @Nullable
  private static final SparseIntArray viewIdMap=new SparseIntArray();
  @NonNull
  public final Button btnPlay;
  @NonNull
  private View divider;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  private final ImageView ivAdd;
  @NonNull
  private final ImageView ivStar;
  @NonNull
  public final LinearLayout llAddMoney;
  @NonNull
  public final LinearLayout llShare;
  @NonNull
  public final RelativeLayout rlYouWillWin;
  @NonNull
  private final RelativeLayout root;
  @NonNull
  private RelativeLayout rlData;
  @NonNull
  private RelativeLayout rlHeader;
  /**
   * Set through setVariable. Nothing in this binding reads it.
   */
  @Nullable
  public GamesPlayedResponse.TournamentsPlayed tournament;
  @NonNull
  public final TextView tvEndsIn;
  @NonNull
  public final ActionTextView tvEntryFee;
  @NonNull
  private TextView tvEntryFeeLabel;
  @NonNull
  public final TextView tvHeader;
  @NonNull
  public final TextView tvLive;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final ActionTextView tvPrizeMoney;
  @NonNull
  private TextView tvPrizeMoneyLabel;
  @NonNull
  public final TextView tvTiming;
  @NonNull
  public final ActionTextView tvYouWin;
  @NonNull
  public final TextView tvYouWinLabel;
  @NonNull
  private TextView tvYourRankLabel;
  @NonNull
  public final TextView tvYourRank;
  @NonNull
  public final TextView tvYourScore;
  @NonNull
  public final TextView tvYourScoreLabel;
  @NonNull
  public final AddMoreView lytPlay;
  @NonNull
  public final LinearLayout llGamePlayedHeader;
  /**
   * Starts with every bit set. invalidateAll in the constructor then sets it to 2, the only bit
   * executeBindings checks.
   */
  private long dirtyFlags = -1L;
  
  static
  {
    viewIdMap.put(com.talvaro.R.id.ll_game_played_header, 3);
    viewIdMap.put(com.talvaro.R.id.tv_header, 4);
    viewIdMap.put(com.talvaro.R.id.ll_add_money, 5);
    viewIdMap.put(com.talvaro.R.id.rlHeader, 6);
    viewIdMap.put(com.talvaro.R.id.iv_logo, 7);
    viewIdMap.put(com.talvaro.R.id.tv_name, 8);
    viewIdMap.put(com.talvaro.R.id.tv_Live, 9);
    viewIdMap.put(com.talvaro.R.id.tv_timing, 10);
    viewIdMap.put(com.talvaro.R.id.tv_ends_in, 11);
    viewIdMap.put(com.talvaro.R.id.div, 12);
    viewIdMap.put(com.talvaro.R.id.rlData, 13);
    viewIdMap.put(com.talvaro.R.id.tv_prz_money_h, 14);
    viewIdMap.put(com.talvaro.R.id.tv_entry_fee_h, 15);
    viewIdMap.put(com.talvaro.R.id.tv_your_score_h, 16);
    viewIdMap.put(com.talvaro.R.id.tv_your_rank, 17);
    viewIdMap.put(com.talvaro.R.id.tv_prz_money, 18);
    viewIdMap.put(com.talvaro.R.id.tv_entry_fee, 19);
    viewIdMap.put(com.talvaro.R.id.tv_your_score, 20);
    viewIdMap.put(com.talvaro.R.id.tv_your_rank_val, 21);
    viewIdMap.put(com.talvaro.R.id.llShare, 22);
    viewIdMap.put(com.talvaro.R.id.lytPlay, 23);
    viewIdMap.put(com.talvaro.R.id.btnPlay, 24);
    viewIdMap.put(com.talvaro.R.id.rlYouWillWin, 25);
    viewIdMap.put(com.talvaro.R.id.tv_you_win_h, 26);
    viewIdMap.put(com.talvaro.R.id.tv_you_win, 27);
  }
  
  public ItemGamePlayedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    super(bindingComponent, root, 0);
    // 28 is the slot count, one more than the highest index (27) in viewIdMap, so every mapped
    // view has a slot.
    Object[] arrayOfObject = mapBindings(bindingComponent, root, 28, null, viewIdMap);
    btnPlay = ((Button)arrayOfObject[24]);
    divider = ((View)arrayOfObject[12]);
    ivLogo = ((ImageView)arrayOfObject[7]);
    llAddMoney = ((LinearLayout)arrayOfObject[5]);
    llGamePlayedHeader = ((LinearLayout)arrayOfObject[3]);
    llShare = ((LinearLayout)arrayOfObject[22]);
    lytPlay = ((AddMoreView)arrayOfObject[23]);
    // Slots 0 to 2 are not in viewIdMap. The root and the two icons read from them have their tags
    // reset to null after lookup.
    this.root= ((RelativeLayout)arrayOfObject[0]);
    this.root.setTag(null);
    ivAdd = ((ImageView)arrayOfObject[1]);
    ivAdd.setTag(null);
    ivStar = ((ImageView)arrayOfObject[2]);
    ivStar.setTag(null);
    rlData = ((RelativeLayout)arrayOfObject[13]);
    rlHeader = ((RelativeLayout)arrayOfObject[6]);
    rlYouWillWin = ((RelativeLayout)arrayOfObject[25]);
    tvEndsIn = ((TextView)arrayOfObject[11]);
    tvEntryFee = ((ActionTextView)arrayOfObject[19]);
    tvEntryFeeLabel = ((TextView)arrayOfObject[15]);
    tvHeader = ((TextView)arrayOfObject[4]);
    tvLive = ((TextView)arrayOfObject[9]);
    tvName = ((TextView)arrayOfObject[8]);
    tvPrizeMoney = ((ActionTextView)arrayOfObject[18]);
    tvPrizeMoneyLabel = ((TextView)arrayOfObject[14]);
    tvTiming = ((TextView)arrayOfObject[10]);
    tvYouWin = ((ActionTextView)arrayOfObject[27]);
    tvYouWinLabel = ((TextView)arrayOfObject[26]);
    tvYourRankLabel = ((TextView)arrayOfObject[17]);
    tvYourRank = ((TextView)arrayOfObject[21]);
    tvYourScore = ((TextView)arrayOfObject[20]);
    tvYourScoreLabel = ((TextView)arrayOfObject[16]);
    // Attaches this binding to the root view so it can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning 2 rather than OR-ing is enough because 2 is the only bit executeBindings reads.
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Checked under the same lock executeBindings uses to clear the flags.
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean success = true;
    // Only variable id 31 is accepted; other ids return false and change nothing. Setting it marks
    // nothing dirty and requests no rebind.
    if (31 == variableId) {
      tournament = (GamesPlayedResponse.TournamentsPlayed)variable;
    } else {
      success = false;
    }
    return success;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object paramObject, int paramInt) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    // Copying and zeroing the flags in one locked step means an invalidate arriving afterwards
    // sets fresh flags for the next pass.
    synchronized (this)
    {
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    // The icons are only set when bit 2 was marked, for example after invalidateAll.
    if ((l & 2L) != 0L)
    {
      ivAdd.setImageDrawable(getDrawableFromResource(ivAdd, com.talvaro.R.drawable.ic_add_white));
      ivStar.setImageDrawable(getDrawableFromResource(ivStar, com.talvaro.R.drawable.yellow_star));
    }
  }
  
  @NonNull
  public static ItemGamePlayedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root)
  {
    // attachToParent is false, so the parent only supplies layout params and the caller adds the
    // view.
    return (ItemGamePlayedBinding)DataBindingUtil.inflate(inflater, com.talvaro.R.layout.item_game_played, root, false, DataBindingUtil.getDefaultComponent());
  }
}
