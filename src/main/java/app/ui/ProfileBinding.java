/*
 * Binds the profile screen's views to a ProfileViewModel. The constructor pulls every view out of
 * the inflated tree, builds nine click listeners and calls invalidateAll. After that, a change to
 * the model's profile, name or titleText observable sets one bit in dirtyFlags through
 * onFieldChange, and executeBindings takes and clears those bits under the instance lock and
 * refreshes only the views they cover. Every click goes to _internalCallbackOnClick, which
 * switches on the listener's number and calls the navigator of whatever model setVariable last
 * stored. Until a model is set, the texts are bound from zeros and nulls.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvaro.R;
import com.talvaro.data.model.responses.UserProfile;
import com.talvaro.ui.profile.ProfileViewModel;

public final class ProfileBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Maps the layout ids of views that have no binding tag to their slots in the bindings array,
     * 21 through 34, so mapBindings can place them; slots 0 to 20 are filled from tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public final ImageView closeButton;
    public final RecyclerView favouriteGamesList;
    public final TextView favouriteGamesLabel;
    @Nullable
    private final View.OnClickListener championshipClickListener;
    @Nullable
    private final View.OnClickListener favouriteClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener shareClickListener;
    @Nullable
    private final View.OnClickListener contactClickListener;
    @Nullable
    private final View.OnClickListener infoClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener editClickListener;
    @Nullable
    private final View.OnClickListener otherClickListener;
    /**
     * Pending-change bits: 0x1 profile, 0x2 name, 0x4 titleText, 0x8 a new view model, 0x10 a full
     * rebind. All reads and writes hold the instance lock. The starting value of -1 marks
     * everything dirty only until the constructor's invalidateAll overwrites it with 0x10.
     */
    private long dirtyFlags = -1;
    @NonNull
    private ImageView editProfileImage;
    @NonNull
    private ImageView facebookIcon;
    @NonNull
    private ImageView infoIcon;
    @NonNull
    private ImageView shareInviteIcon;
    @NonNull
    private ImageView backArrow;
    @NonNull
    private ImageView cupImage;
    @NonNull
    private ImageView instagramIcon;
    @NonNull
    private ImageView whatsappIcon;
    @NonNull
    private LinearLayout championshipLayout;
    @NonNull
    private LinearLayout favouriteLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout contactLayout;
    @NonNull
    private final LinearLayout instagramLayout;
    @NonNull
    private final LinearLayout whatsappLayout;
    @NonNull
    private final LinearLayout otherLayout;
    @NonNull
    private TextView earningViaLabel;
    @NonNull
    private TextView friendsEarnedText;
    @NonNull
    private TextView amountWonText;
    @NonNull
    private TextView facebookLabel;
    @NonNull
    private TextView friendInvitedLabel;
    @NonNull
    private TextView friendsInvitedText;
    @NonNull
    private Button shareButton;
    @NonNull
    private TextView championshipNameText;
    @NonNull
    private TextView otherLabel;
    @NonNull
    private TextView tournamentsPlayedText;
    @NonNull
    private TextView amountWinTitleLabel;
    @NonNull
    private TextView championshipTitleLabel;
    @NonNull
    private TextView twitterLabel;
    @NonNull
    private TextView usernameText;
    @NonNull
    private TextView whatsappLabel;
    @NonNull
    private View profileTopView;
    @NonNull
    private RelativeLayout whiteBottomLayout;
    /**
     * Stored only by setVariable and read again at each bind and each click, so both use the model
     * stored last, which may be null.
     */
    @Nullable
    private ProfileViewModel viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_profile_top, 21);
        sViewsWithIds.put(R.id.tv_title_championship, 22);
        sViewsWithIds.put(R.id.ll_championship, 23);
        sViewsWithIds.put(R.id.tv_title_amount_win, 24);
        sViewsWithIds.put(R.id.tv_friend_invited, 25);
        sViewsWithIds.put(R.id.tv_earining_via, 26);
        sViewsWithIds.put(R.id.ll_favourite, 27);
        sViewsWithIds.put(R.id.tv_favourite_games, 28);
        sViewsWithIds.put(R.id.rv_favourite_games, 29);
        sViewsWithIds.put(R.id.view_white_bottom, 30);
        sViewsWithIds.put(R.id.tv_whatsapp, 31);
        sViewsWithIds.put(R.id.tv_facebook, 32);
        sViewsWithIds.put(R.id.tv_twitter, 33);
        sViewsWithIds.put(R.id.tv_other, 34);
    }

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observables this binding can watch at once; local field ids 0, 1
        // and 2 are the ones used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Collects 35 views in slots 0 to 34. Each cast below assumes the layout puts a view of
        // that type in that slot; otherwise the constructor throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(
                bindingComponent,
                root, 35, null, sViewsWithIds
        );
        // Each tagged view has its tag cleared once it has been found, because the layout used the
        // tag only to locate it.
        editProfileImage = (ImageView) bindings[6];
        editProfileImage.setTag(null);
        facebookIcon = (ImageView) bindings[16];
        facebookIcon.setTag(null);
        infoIcon = (ImageView) bindings[11];
        infoIcon.setTag(null);
        shareInviteIcon = (ImageView) bindings[20];
        shareInviteIcon.setTag(null);
        closeButton = (ImageView) bindings[5];
        closeButton.setTag(null);
        backArrow = (ImageView) bindings[1];
        backArrow.setTag(null);
        cupImage = (ImageView) bindings[3];
        cupImage.setTag(null);
        instagramIcon = (ImageView) bindings[18];
        instagramIcon.setTag(null);
        whatsappIcon = (ImageView) bindings[14];
        whatsappIcon.setTag(null);
        // Views with no setTag call are the ones found by id through sViewsWithIds, so they carry
        // no binding tag to clear.
        championshipLayout = (LinearLayout) bindings[23];
        favouriteLayout = (LinearLayout) bindings[27];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        contactLayout = (LinearLayout) bindings[13];
        contactLayout.setTag(null);
        instagramLayout = (LinearLayout) bindings[15];
        instagramLayout.setTag(null);
        whatsappLayout = (LinearLayout) bindings[17];
        whatsappLayout.setTag(null);
        otherLayout = (LinearLayout) bindings[19];
        otherLayout.setTag(null);
        favouriteGamesList = (RecyclerView) bindings[29];
        earningViaLabel = (TextView) bindings[26];
        friendsEarnedText = (TextView) bindings[9];
        friendsEarnedText.setTag(null);
        amountWonText = (TextView) bindings[7];
        amountWonText.setTag(null);
        facebookLabel = (TextView) bindings[32];
        favouriteGamesLabel = (TextView) bindings[28];
        friendInvitedLabel = (TextView) bindings[25];
        friendsInvitedText = (TextView) bindings[8];
        friendsInvitedText.setTag(null);
        shareButton = (Button) bindings[10];
        shareButton.setTag(null);
        championshipNameText = (TextView) bindings[12];
        championshipNameText.setTag(null);
        otherLabel = (TextView) bindings[34];
        tournamentsPlayedText = (TextView) bindings[4];
        tournamentsPlayedText.setTag(null);
        amountWinTitleLabel = (TextView) bindings[24];
        championshipTitleLabel = (TextView) bindings[22];
        twitterLabel = (TextView) bindings[33];
        usernameText = (TextView) bindings[2];
        usernameText.setTag(null);
        whatsappLabel = (TextView) bindings[31];
        profileTopView = (View) bindings[21];
        whiteBottomLayout = (RelativeLayout) bindings[30];
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        championshipClickListener = new OnClickListener(this, 7);
        // Each listener hands clicks back to this binding with the number given here, which
        // _internalCallbackOnClick receives as sourceId; the numbers 1 to 9 are each used once.
        favouriteClickListener = new OnClickListener(this, 8);
        backClickListener = new OnClickListener(this, 1);
        shareClickListener = new OnClickListener(this, 4);
        contactClickListener = new OnClickListener(this, 6);
        infoClickListener = new OnClickListener(this, 5);
        closeClickListener = new OnClickListener(this, 2);
        editClickListener = new OnClickListener(this, 3);
        otherClickListener = new OnClickListener(this, 9);
        // Schedules the first bind, which is the pass where the drawables and listeners are
        // attached.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 alone is enough, because every mask in executeBindings
            // (0x19, 0x1a, 0x1c) includes it, and the drawable and listener block tests only this
            // bit.
            dirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it, so several changes made before the
        // next frame are handled in one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has work left; the read holds the same lock as the
            // writers.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the variable id this binding accepts for the view model; any other id returns
        // false and changes nothing.
        if (20 == variableId) {
            this.viewModel = (ProfileViewModel) variable;
            synchronized (this) {
                // Bit 8 falls inside 0x19, 0x1a and 0x1c, so the next pass re-reads all three
                // observables from the new model and moves the registrations onto them. It does
                // not enter the 0x10 block, which needs no model because the listeners read
                // this.viewModel on each click.
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for profile, 1 for name, 2 for
        // titleText. The result reports whether a dirty bit was set, and any other index returns
        // false.
        switch (localFieldId) {
            case 0:
                return onProfileChanged(fieldId);
            case 1:
                return onUsernameChanged(fieldId);
            case 2:
                return onChampionshipChanged(fieldId);
        }
        return false;
    }

    private boolean onProfileChanged(int fieldId) {
        // Field id 0 stands for a change to the whole observable, as when set() is called on an
        // ObservableField; other ids leave the flags untouched and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onUsernameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChampionshipChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String profileFrenEarnv2 = null;
        String profileAmountWonv1 = null;
        String profileFrenInvitedv1 = null;
        int profileFrenInvitedv122 = 0;
        String profileTourPlayedv1 = null;
        String usernameTextViewUserName = null;
        int profileTourPlayedv122 = 0;
        int profileAmountWonv12 = 0;
        int profileFrenEarnv12 = 0;
        ObservableField<UserProfile> profileField = null;
        ObservableField<String> userNameField = null;
        UserProfile profile = null;
        ObservableField<String> titleTextField = null;
        String textField = null;
        // Taking the flags and zeroing them in one locked step means a change that arrives while
        // the views are being updated sets a fresh bit for the next pass, instead of being erased
        // after this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel viewModel = this.viewModel;
        // 0x1f is all five bits. When only 0x10 is set, the three data blocks below still run,
        // since each of their masks includes it.
        if ((dirtyFlags & (0x1fL)) != 0) {


            // 0x19 is profile, new model and full rebind. For example, a name change alone leaves
            // dirtyFlags at 0x2; 0x2 & 0x19 is 0, so the profile numbers are neither read nor set.
            if ((dirtyFlags & (0x19L)) != 0) {


                if (viewModel != null) {
                    // read viewModel.profile
                    profileField = viewModel.profile;
                }
                // This is called even when profileField is null, so with no model any watch on the
                // previous model's field is dropped. Otherwise, later changes to this field arrive
                // as onFieldChange(0, ...).
                updateRegistration(0, profileField);


                if (profileField != null) {
                    // read viewModel.profile.get()
                    profile = profileField.get();
                }


                // With no model or no profile, the four counts stay 0, so the views show the
                // formatted zero rather than keeping the old text.
                if (profile != null) {
                    // read viewModel.profile.get().frenEarn
                    profileFrenEarnv12 = profile.frenEarn;
                    // read viewModel.profile.get().amount_won
                    profileAmountWonv12 = profile.amount_won;
                    // read viewModel.profile.get().frenInvited
                    profileFrenInvitedv122 = profile.frenInvited;
                    // read viewModel.profile.get().tourPlayed
                    profileTourPlayedv122 = profile.tourPlayed;
                }


                // The R.string.rs_int format receives the int as its argument. For example,
                // frenEarn 150 gives rs_int formatted with 150, while frenInvited 3 below simply
                // becomes "3".
                profileFrenEarnv2 = (friendsEarnedText.getResources().getString(R.string.rs_int, profileFrenEarnv12));
                profileAmountWonv1 = (amountWonText.getResources().getString(R.string.rs_int, profileAmountWonv12));
                profileFrenInvitedv1 = String.valueOf(profileFrenInvitedv122);
                profileTourPlayedv1 = String.valueOf(profileTourPlayedv122);
            }
            // 0x1a is name, new model and full rebind.
            if ((dirtyFlags & (0x1aL)) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    userNameField = viewModel.name;
                }
                // Index 1 is the name observable; onFieldChange(1, ...) maps back to bit 0x2.
                updateRegistration(1, userNameField);


                if (userNameField != null) {
                    // read viewModel.name.get()
                    usernameTextViewUserName = userNameField.get();
                }
            }
            // 0x1c is titleText, new model and full rebind; titleText fills championshipNameText
            // below.
            if ((dirtyFlags & (0x1cL)) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleText
                    titleTextField = viewModel.titleText;
                }
                updateRegistration(2, titleTextField);


                if (titleTextField != null) {
                    // read viewModel.titleText.get()
                    textField = titleTextField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & (0x10L)) != 0) {


            // Runs only when bit 0x10 is set, and only invalidateAll sets it, so drawables and
            // listeners are attached once and a later setVariable leaves them as they are. The
            // listeners look up this.viewModel when clicked, so they need no reattaching when the
            // model changes.
            this.editProfileImage.setOnClickListener(editClickListener);
            this.editProfileImage.setImageDrawable(getDrawableFromResource(
                    editProfileImage, R.drawable.edit_profile));
            this.facebookIcon.setImageDrawable(getDrawableFromResource(
                    facebookIcon, R.drawable.ic_facebook));
            this.infoIcon.setOnClickListener(infoClickListener);
            this.infoIcon.setImageDrawable(getDrawableFromResource(
                    infoIcon, R.drawable.ic_info_gray));
            this.shareInviteIcon.setImageDrawable(getDrawableFromResource(
                    shareInviteIcon, R.drawable.ic_share_invite));
            this.closeButton.setOnClickListener(closeClickListener);
            this.backArrow.setOnClickListener(backClickListener);
            this.backArrow.setImageDrawable(getDrawableFromResource(
                    backArrow, R.drawable.back_left_arrow));
            this.cupImage.setImageDrawable(getDrawableFromResource(
                    cupImage, R.drawable.profile_cup));
            this.instagramIcon.setImageDrawable(getDrawableFromResource(
                    instagramIcon, R.drawable.ic_instagram));
            this.whatsappIcon.setImageDrawable(getDrawableFromResource(
                    whatsappIcon, R.drawable.ic_whatsapp));
            this.contactLayout.setOnClickListener(contactClickListener);
            this.instagramLayout.setOnClickListener(championshipClickListener);
            this.whatsappLayout.setOnClickListener(favouriteClickListener);
            this.otherLayout.setOnClickListener(otherClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
        }
        // Each setter block uses the same mask as the block above that computes its values, so a
        // view is written only in a pass that also computed its text; with no model, those texts
        // are the zero defaults or null.
        if ((dirtyFlags & (0x19L)) != 0) {


            TextViewBindingAdapter.setText(this.friendsEarnedText, profileFrenEarnv2);
            TextViewBindingAdapter.setText(this.amountWonText, profileAmountWonv1);
            TextViewBindingAdapter.setText(this.friendsInvitedText, profileFrenInvitedv1);
            TextViewBindingAdapter.setText(this.tournamentsPlayedText, profileTourPlayedv1);
        }
        // championshipNameText shows titleText, and usernameText below shows name.
        if ((dirtyFlags & (0x1cL)) != 0) {


            TextViewBindingAdapter.setText(this.championshipNameText, textField);
        }
        if ((dirtyFlags & (0x1aL)) != 0) {


            TextViewBindingAdapter.setText(this.usernameText, usernameTextViewUserName);
        }
    }

    /**
     * Called by every listener built in the constructor, with that listener's number as sourceId.
     * Each case reads this.viewModel at click time and does nothing when it is null. An unknown
     * sourceId matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        final ProfileViewModel viewModel;
        switch (sourceId) {
            case 7: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull21 = false;

                viewModelJavaLangObjectNull21 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull21) {

                    // A throw from getNavigator or from the navigator call is caught here, so one
                    // failed click leaves the binding and later clicks unaffected.
                    try {
                        // The message is the platform-specific share text followed by the
                        // referral text held in email.
                        viewModel.getNavigator().shareOnFacebook(new StringBuilder()
                                .append(viewModel.headerText.get())
                                .append(viewModel.email.get())
                                .toString());
                    } catch (Throwable e) {

                    }
                }
                break;
            }
            case 8: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull31 = false;

                viewModelJavaLangObjectNull31 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull31) {

                    try {
                        // The two texts are joined with no separator; if either get() returns
                        // null, StringBuilder appends the four letters null in its place.
                        viewModel.getNavigator().shareOnInstagram(new StringBuilder()
                                .append(viewModel.buttonText.get())
                                .append(viewModel.email.get())
                                .toString());
                    } catch (Throwable e) {

                    }
                }
                break;
            }

            case 1: {

                viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    try {
                        viewModel.getNavigator().onBack();
                    } catch (Throwable e) {

                    }
                }
                break;
            }
            case 4: {

                viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    try {
                        // onShare takes no text, unlike the cases that build a message ending in
                        // email.
                        viewModel.getNavigator().onShare();
                    } catch (Throwable e) {

                    }
                }
                break;
            }
            case 6: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull41 = false;

                viewModelJavaLangObjectNull41 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull41) {

                    try {
                        // Same pattern as the other share cases, with subtitleText placed ahead of
                        // email.
                        viewModel.getNavigator().shareOnWhatsapp(new StringBuilder()
                                .append(viewModel.subtitleText.get())
                                .append(viewModel.email.get())
                                .toString());
                    } catch (Throwable e) {

                    }
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull51 = false;

                viewModelJavaLangObjectNull51 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull51) {

                    try {
                        viewModel.getNavigator().onInfo();
                    } catch (Throwable e) {

                    }
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull61 = false;

                viewModelJavaLangObjectNull61 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull61) {

                    try {
                        viewModel.getNavigator().onClose();
                    } catch (Throwable e) {

                    }
                }
                break;
            }

            case 3: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull72 = false;

                viewModelJavaLangObjectNull72 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull72) {

                    try {
                        viewModel.getNavigator().onClose();
                    } catch (Throwable e) {

                    }
                }
                break;
            }
            case 9: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull81 = false;

                viewModelJavaLangObjectNull81 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull81) {

                    try {
                        // hintText followed by email is passed to shareOnOtherApps.
                        viewModel.getNavigator().shareOnOtherApps(new StringBuilder()
                                .append(viewModel.hintText.get())
                                .append(viewModel.email.get())
                                .toString());
                    } catch (Throwable e) {

                    }
                }
                break;
            }
        }
    }
}
