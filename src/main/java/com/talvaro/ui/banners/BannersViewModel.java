/*
 * Mirrors the data manager's banner LiveData into a bindable list for as long as the view model
 * lives: an instance initializer registers a forever observer that swaps the list's contents on
 * each emission, and onCleared removes it.
 */
package com.talvaro.ui.banners;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.talvaro.data.model.responses.BannersResponse;

import app.ui.BaseViewModel;

public class BannersViewModel extends BaseViewModel<Object> {
	public final ObservableList<BannersResponse.Banner> banners = new ObservableArrayList<>();
	private final Runnable stopObservingBanners;
	{
		// Mirror the data manager's banner list into the observable list.
		stopObservingBanners = observeForever(getDataManager().banners, banners1 -> {
			try {
				// A null emission keeps the previous banners.
				if(banners1!=null){
					this.banners.clear();
					this.banners.addAll(banners1);
				}
			}
			catch (Throwable error){
			}

		});
	}

	/**
	 * Returns a handle that undoes the registration, since a forever observer has no lifecycle
	 * owner to detach it.
	 */
	private static <T> Runnable observeForever(LiveData<T> data, Observer<T> observer) {
		data.observeForever(observer);
		return () -> data.removeObserver(observer);
	}

	@Override
	public void onCleared() {
		stopObservingBanners.run();
		super.onCleared();
	}
}
