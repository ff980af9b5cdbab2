package com.talvaro.ui.banners;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.talvaro.data.model.responses.BannersResponse;

import app.ui.BaseViewModel;

public class BannersViewModel extends BaseViewModel<Object> {
	public final ObservableList<BannersResponse.Banner> banners = new ObservableArrayList<>();
	{
		// Mirror the data manager's banner list into the observable list.
		getDataManager().banners.observeForever(banners1 -> {
			try {
				// A null emission leaves the current list untouched; otherwise the contents are
				// replaced, so observers see a clear, then an add.
				if(banners1!=null){
					this.banners.clear();
					this.banners.addAll(banners1);
				}
			}
			catch (Throwable error){
			}

		});
	}
}
