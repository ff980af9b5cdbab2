/*
 * Screen that lists installed UPI apps in a grid and returns the user's choice to the caller.
 * onCreate reads the amount and offer id from the intent, then loads app names and icons on an io
 * thread and shows them on the main thread. Picking an app or the enter-UPI row sets RESULT_OK
 * with the offer id and amount echoed back, while back sets RESULT_CANCELED.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.talvaro.R;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UpiAppsActivity extends BaseActivity2 implements ItemListAdapter.ItemClickListener {

    public static int requestCode = 103;
    RecyclerView recyclerView;
    RelativeLayout appsLayout;
    TextView titleView;
    /**
     * Read from the "offerId" extra, 0 when absent, and passed back in every RESULT_OK intent.
     */
    int offerId;
    String amount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_apps);
        try {

            recyclerView = findViewById(R.id.recyclerView);
            appsLayout = findViewById(R.id.rlApps);
            titleView = findViewById(R.id.tv_title);
            amount = getIntent().getStringExtra("amount");
            offerId = getIntent().getIntExtra("offerId", 0);
            // The char concatenates as the rupee sign, so amount "500" gives a title ending in
            // "add ₹500".
            if (!TextUtils.isEmpty(amount)) {
                titleView.setText("Select your preferred UPI app to add " + '\u20B9' + amount);

            } else {
                // finish() only schedules closing, so the rest of onCreate, including the app
                // load, still runs.
                finish();
            }
            findViewById(R.id.iv_back).setOnClickListener(v -> finish());
            // The result carries an "upiId" extra instead of "pkg", so the two RESULT_OK outcomes
            // differ by which extra is present.
            findViewById(R.id.ll_enter_upi).setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("upiId", "upiId");
                intent.putExtra("offerId", offerId);
                intent.putExtra("amount", amount);
                setResult(RESULT_OK, intent);
                finish();
            });
        } catch (Throwable ignore) {

        }

        //Build a result Future
        //and then subscribe/dispatch it over worker thread
        Single<List<Item>> future = Single.create(source -> {
            try {
                //Actual work
                List<Item> items = new ArrayList<>();
                String[] upiApps = UpiPaymentSdk.getInstance().getUpiApps(UpiAppsActivity.this);
                final PackageManager pm1 = getPackageManager();


                for (String upiApp : upiApps) {
                  // A failed lookup for one package skips only that app; the rest of the list
                  // still loads.
                  try{

                    ApplicationInfo applicationInfo = pm1.getApplicationInfo(upiApp, 0);
                    // Falls back to the package name as the title when no ApplicationInfo is
                    // returned.
                    final String title = (String) (applicationInfo != null ? pm1.getApplicationLabel(applicationInfo) : upiApp);
                    Drawable icon = pm1.getApplicationIcon(upiApp);
                    items.add(new Item(upiApp, title, icon));
                }catch (Throwable ignore){

                }
                }

                source.onSuccess(items);
            } catch (Throwable t) {
                // Errors outside the per-app loop, such as one from getUpiApps, go to onError,
                // which hides the list.
                source.onError(t);
            }
        });


        future
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Item>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Item> item) {
                        try {

                            // An empty or null list hides the apps layout and makes the title
                            // invisible while keeping its space.
                            if (item != null && item.size() > 0) {
                                appsLayout.setVisibility(View.VISIBLE);
                                titleView.setVisibility(View.VISIBLE);
                                ItemListAdapter adapter = new ItemListAdapter(item, UpiAppsActivity.this);
                                // Three columns per row.
                                recyclerView.setLayoutManager(new GridLayoutManager(UpiAppsActivity.this, 3));
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setNestedScrollingEnabled(false);
                                recyclerView.setAdapter(adapter);
                            } else {
                                appsLayout.setVisibility(View.GONE);
                                titleView.setVisibility(View.INVISIBLE);
                            }
                        } catch (Throwable ignore) {

                        }

                    }


                    @Override
                    public void onError(Throwable t) {
                        try {
                            appsLayout.setVisibility(View.GONE);
                            titleView.setVisibility(View.INVISIBLE);
                        } catch (Throwable ignore) {

                        }

                    }
                });


    }


    @Override
    public void onItemClick(Item item) {
        try {
            // Items with a null or empty label are ignored, and the screen stays open.
            if (item != null && !TextUtils.isEmpty(item.label)) {
                Intent intent = new Intent();
                // The label goes back as the "pkg" extra.
                intent.putExtra("pkg", item.label);
                intent.putExtra("offerId", offerId);
                intent.putExtra("amount", amount);
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (Throwable ignore) {

        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling with an explicit RESULT_CANCELED and an intent that
        // has no extras.
        try {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Throwable ignore) {

        }

    }


}
