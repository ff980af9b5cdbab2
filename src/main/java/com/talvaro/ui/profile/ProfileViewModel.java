/*
 * Holds bindable profile-screen state that the observers and consumers in this package fill: name,
 * email, the screen texts, and the loading and error flags from BaseViewModel.
 */
package com.talvaro.ui.profile;

import android.databinding.ObservableField;

import com.talvaro.data.model.responses.UserProfile;

import app.ui.BaseViewModel;
import app.ui.ProfileNavigator;

public class ProfileViewModel extends BaseViewModel<ProfileNavigator> {
    private ObservableField<String> infoText=new ObservableField<>();
    public ObservableField<String> name=new ObservableField<>();
    public ObservableField<String> email=new ObservableField<>();
    /**
     * footerText takes screen-content entry 5; titleText through hintText take entries 0 to 4.
     */
    public ObservableField<String> footerText=new ObservableField<>();
    public ObservableField<UserProfile> profile=new ObservableField<>();
    public ObservableField<String> titleText=new ObservableField<>();
    public ObservableField<String> subtitleText=new ObservableField<>();
    public ObservableField<String> headerText=new ObservableField<>();
    public ObservableField<String> buttonText=new ObservableField<>();
    public ObservableField<String> hintText=new ObservableField<>();

}
