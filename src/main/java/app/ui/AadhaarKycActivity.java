/*
 * Runs a KYC screen that shows one of four inflated cards in a container, takes a 12-digit ID
 * number typed by the user, and gets a card image through a permission check, a picker and a crop
 * step. The cropped bitmap is scanned for a QR code on an io thread. The XML text in that code
 * fills the public holder fields and the joined address. The bitmap is then scaled to 300 by 300
 * and JPEG-compressed into imageBytes. onCancel checks the number, the image and the scanned uid,
 * then subscribes to a multipart save request whose outcome the view model's consumers handle.
 */
package app.ui;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.util.LruCache;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talvaro.R;
import com.talvaro.data.model.responses.SaveUserKycResponse;
import com.talvaro.ui.transactions.kyc_verifications.KycVerificationsStatusViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AadhaarKycActivity extends BaseActivity implements ScreenNavigator, View.OnClickListener {
    public static int REQUEST_CODE = 200;
    private Uri picUri;
    /**
     * JPEG bytes of the last successfully scanned crop, written inside the 6709 result path and
     * sent as the file part by onCancel.
     */
    byte[] imageBytes;
    private KycBinding activityBinding;
    private KycVerificationsStatusViewModel viewModel;
    /**
     * Holds the decoded QR text only while it is parsed, and is set back to null once parsing
     * ends.
     */
    private String rawXml;
    /**
     * Sized in bytes, not entries: sizeOf charges each bitmap's byte count against the limit set
     * in onCreate.
     */
    private LruCache<String, Bitmap> bitmapCache;
    private KycVerificationsStatusBindingImpl cardBinding;
    /**
     * Holder attributes from the QR XML, each empty until a scan finds a PrintLetterBarcodeData
     * tag; getAttributeValue gives null for a missing attribute, which is why onCancel guards
     * name, state and yob.
     */
    public String uid = "", name = "", yob = "", house = "", loc = "", vtc = "", po = "", dist = "", state = "";
    /**
     * Comma-joined house, loc, vtc, po and dist; string concatenation writes a null part as the
     * word null.
     */
    String address = "";

    /**
     * Gates onBackPressed; it is set true only when the submitted or fail card is shown, and false
     * again in onCreate.
     */
    private boolean canGoBack = false;
    /**
     * True once a cropped image has been scanned and shown, reset whenever the entry card is
     * rebuilt; onCancel and the save-button styling both require it.
     */
    private boolean imageLoaded = false;

    @Override
    public final BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final int getBindingVariable() {
        return 34;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_kyc_verification;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is created before super.onCreate so getViewModel already has a value
        // during that call, and viewDataBinding is cast only after it.
        try {
            viewModel = new KycVerificationsStatusViewModel();
            super.onCreate(savedInstanceState);
            activityBinding = (KycBinding) viewDataBinding;
            canGoBack = false;
            // 60 * 1024 * 1024 = 62,914,560 bytes, matching the byte-based sizeOf below.
            int cacheSize = 60 * 1024 * 1024;
            bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                @SuppressLint("NewApi")
                public final int sizeOf(final String key, final Bitmap bitmap) {
                    // getByteCount exists from API 12; older devices use row bytes times height,
                    // e.g. a 300 by 300 ARGB_8888 bitmap has 1200 bytes per row, times 300 rows,
                    // giving 360,000 bytes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        return bitmap.getByteCount();
                    } else {
                        return bitmap.getRowBytes() * bitmap.getHeight();
                    }
                }
            };
            // Opens on the entry card, the only one with the number field and image preview.
            showCardState(1);
            viewModel.setNavigator(this);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onDestroy() {
        bitmapCache.evictAll();
        super.onDestroy();
    }

    /**
     * Replaces the container content with one card: 1 entry form, 2 submitted, 3 success, 4 fail,
     * and any other value finishes the activity. Case 1 builds a fresh binding, so typed text and
     * imageLoaded reset, and later callbacks always act on the most recent entry binding.
     */
    private void showCardState(final int cardState) {
        try {
            switch (cardState) {
                case 1:
                    imageLoaded = false;
                    cardBinding = (KycVerificationsStatusBindingImpl) DataBindingUtil.inflate(getLayoutInflater(), R.layout.card_kyc_required, null, false);
                    cardBinding.setViewModel(viewModel);
                    cardBinding.etAadhar.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence modes, int start, int before, int count) {
                        }

                        @Override
                        public void onTextChanged(CharSequence modes, int start, int before, int count) {
                            try {
                                // Spaces are stripped before counting, so 1234 5678 9012 counts as
                                // 12. At that length the keyboard hides, and the save button takes
                                // its enabled look if an image is already loaded.
                                if (cardBinding.etAadhar.getText() != null && (cardBinding.etAadhar.getText().toString().replaceAll(" ", "")).length() == 12) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    if (imageLoaded)
                                        cardBinding.tvSave.setBackgroundResource(R.drawable.button_primary_bg_rounded);
                                }
                            } catch (Throwable t) {

                            }
                        }

                        @Override
                        public void afterTextChanged(Editable modes) {
                        }
                    });
                    // removeAllViews before addView keeps exactly one card in the container; each
                    // case below does the same.
                    activityBinding.container.removeAllViews();
                    activityBinding.container.addView(cardBinding.getRoot());

                    break;
                case 2:
                    canGoBack = true;
                    KycStatusBinding submittedBinding = (KycStatusBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.card_kyc_submitted, null, false);
                    submittedBinding.setModel(viewModel);
                    activityBinding.container.removeAllViews();
                    activityBinding.container.addView(submittedBinding.getRoot());
                    break;
                case 3:

                    KycStatusBinding statusBinding = (KycStatusBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.card_kyc_success, null, false);
                    statusBinding.setModel(viewModel);
                    activityBinding.container.removeAllViews();
                    activityBinding.container.addView(statusBinding.getRoot());
                    break;
                case 4:
                    canGoBack = true;
                    KycStatusBinding failBinding = (KycStatusBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.card_kyc_fail, null, false);
                    failBinding.setModel(viewModel);
                    activityBinding.container.removeAllViews();
                    activityBinding.container.addView(failBinding.getRoot());
                    break;
                default:
                    finish();
                    break;
            }
        } catch (Throwable t) {

        }
    }

    @Override
    public final void onRefresh() {
        try {
            // Finishes with RESULT_CANCELED, while onContinue finishes with RESULT_OK, so the
            // caller can tell the two exits apart.
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        } catch (Throwable t) {

        }
    }

    @Override
    public final void onDismiss() {
        try {
            PermissionHelper helper = new PermissionHelper(this);
            // Asks for storage and camera permissions; PermissionResultObserver then opens the
            // image picker with request code 9162, whose result comes back to onActivityResult.
            Observable
                    .just(PermissionHelper.TRIGGER)
                    .compose(new PermissionTransformer(helper, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}))
                    .subscribe(new PermissionResultObserver(this));
        } catch (Throwable t) {
        }
    }

    @Override
    public final void onContinue() {
        try {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } catch (Throwable t) {

        }
    }

    @Override
    public void onClick(View v) {
        // Any click finishes the activity, whichever view was clicked.
        finish();
    }

    @Override
    public final void onPageSelected(int position) {
        // The position is used directly as the card state, so 4 shows the fail card, as the catch
        // in onCancel relies on.
        showCardState(position);
    }

    @Override
    public final void onRetry() {
        showCardState(1);
    }

    /**
     * Checks in order: an empty number, a length other than 12 after removing spaces, a missing
     * image, then an empty uid from the QR scan. Only when all pass is the upload built. The
     * analytics event at the end is logged after whichever branch ran, unless something threw.
     */
    @Override
    public final void onCancel() {
        try {
            if (TextUtils.isEmpty(cardBinding.etAadhar.getText().toString().replaceAll(" ", ""))) {
                ForegroundColorSpan fgcsp = new ForegroundColorSpan(Color.WHITE);
                cardBinding.etAadhar.requestFocus();
                SpannableStringBuilder spannable = new SpannableStringBuilder("Enter Aadhar number");
                spannable.setSpan(fgcsp, 0, "Enter Aadhar number".length(), 0);
                cardBinding.etAadhar.setError(spannable);
            } else {
                if ((cardBinding.etAadhar.getText().toString().replaceAll(" ", "")).length() != 12) {
                    ForegroundColorSpan fgcsp = new ForegroundColorSpan(Color.WHITE);
                    cardBinding.etAadhar.requestFocus();
                    SpannableStringBuilder spannable = new SpannableStringBuilder("Enter proper aadhar number");
                    spannable.setSpan(fgcsp, 0, "Enter proper aadhar number".length(), 0);
                    cardBinding.etAadhar.setError(spannable);
                } else {
                    if (!imageLoaded) {
                        try {
                            Toast.makeText(GameApp.getInstance(), "Please upload Aadhar image", Toast.LENGTH_LONG).show();
                        } catch (Throwable t) {

                        }
                    } else {
                        // uid is set only by the QR parse; if the code decoded but had no
                        // PrintLetterBarcodeData tag or no uid attribute, it keeps its earlier
                        // value, empty at first, and the dialog is shown.
                        if (!TextUtils.isEmpty(uid)) {
                            KycVerificationsStatusViewModel model = viewModel;
                            // The number is sent as typed, spaces included, although the checks
                            // above used the stripped form.
                            String aadhaarNumber = cardBinding.etAadhar.getText().toString();
                            // The image travels as a multipart part named file, and the text
                            // fields as text/plain bodies, with null name, state and yob sent as
                            // empty strings.
                            MultipartBody.Part photo = MultipartBody.Part.createFormData("file", "file", RequestBody.create(MediaType.parse("image/*"), imageBytes));
                            RequestBody uidBody = RequestBody.create(MediaType.parse("text/plain"), uid);
                            RequestBody aadhaarBody = RequestBody.create(MediaType.parse("text/plain"), aadhaarNumber);
                            RequestBody addressBody = RequestBody.create(MediaType.parse("text/plain"), address);
                            RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), name != null ? name : "");
                            RequestBody stateBody = RequestBody.create(MediaType.parse("text/plain"), state != null ? state : "");
                            RequestBody yobBody = RequestBody.create(MediaType.parse("text/plain"), yob != null ? yob : "");
                            try {
                                CompositeDisposable compositeDisposable = model.getCompositeDisposable();
                                model.getDataManager();
                                // The request is subscribed on the io scheduler and observed on
                                // the ui scheduler. Its Disposable goes into the view model's
                                // CompositeDisposable, so clearing the view model disposes it.
                                Single<SaveUserKycResponse> request = UserRepository.saveUserKyc(uidBody, aadhaarBody, addressBody, nameBody, stateBody, yobBody, photo);
                                model.getSchedulerProvider();
                                Single<SaveUserKycResponse> subscribedRequest = request.subscribeOn(SchedulerProvider.io());
                                model.getSchedulerProvider();
                                compositeDisposable.add(subscribedRequest.observeOn(SchedulerProvider.ui())
                                        .subscribe(new KycVerificationsStatusViewModel.KycSaveResultConsumer(model),
                                                new KycVerificationsStatusViewModel.KycSaveErrorConsumer(model)));
                            } catch (Throwable t) {
                                // A failure while building or subscribing moves the navigator to
                                // card 4, the fail card.
                                model.getNavigator().onPageSelected(4);
                            }
                        } else {
                            showErrorDialog("Aadhaar ID image is not clear\nPlease upload a clear image to complete KYC");
                        }
                    }
                }
            }
            Bundle params = new Bundle();
            AnalyticsLogger.logEvent("Redem_Withdraw_KYC_submit", params, true);
        } catch (Throwable t) {

        }
    }

    /**
     * Two steps, matched by request code: 9162 is the picker result, whose image is passed on to
     * CropActivity with code 6709; 6709 is the crop result, which is decoded, scanned and shown.
     * The 6709 branch does not check resultCode itself and passes it on to ImageCropper.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 9162) {
            try {
                final Activity activity = this;
                final int resultCode1 = resultCode;
                // Starts the crop from an io thread. The emitter is never signalled, so the
                // observer below receives nothing.
                Single.create(new SingleOnSubscribe<Object>() {
                    @Override
                    public void subscribe(SingleEmitter<Object> emitter) {
                        try {
                            Uri imageUri = ImageCropper.getResultUri(activity, resultCode1, data);
                            if (imageUri != null) {
                                // The crop output goes to a file named croppedImage in the
                                // external cache dir, shared through the authority made of the
                                // package name plus .fileprovider.
                                Uri outputFileUri = FileProvider.getUriForFile(GameApp.getInstance().getApplicationContext(), GameApp.getInstance().getApplicationContext().getPackageName() + ".fileprovider", new File(activity.getExternalCacheDir(), "croppedImage"));
                                CropIntentBuilder request = new CropIntentBuilder(imageUri, outputFileUri);
                                request.intent.setClass(activity, CropActivity.class);
                                activity.startActivityForResult(request.intent, 6709);
                            }
                        } catch (Throwable t) {
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SingleObserver<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(Object bitmap2) {

                            }

                            @Override
                            public void onError(Throwable error) {

                            }
                        });
            } catch (Throwable t) {
            }
        } else {
            if (requestCode == 6709) {
                try {
                    final Activity activity = this;
                    Single.create(new SingleOnSubscribe<Bitmap>() {
                        // Carries the bitmap between the decode, the scan and the scaling inside
                        // subscribe.
                        private Bitmap bitmap = null;

                        @Override
                        public void subscribe(SingleEmitter<Bitmap> emitter) {
                            try {
                                bitmap = ImageCropper.getResultBitmap(activity, resultCode, data, ImageCropper.ScaleMode.IN_SAMPLE, 300);
                                try {
                                    // Read the Aadhaar QR code and take the holder's details from its XML
                                    int width = bitmap.getWidth(), height = bitmap.getHeight();
                                    // ZXing takes one ARGB int per pixel in row-major order, so a
                                    // 600 by 400 bitmap fills a 240,000-int array.
                                    int[] pixels = new int[width * height];
                                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                                    RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(width, height, pixels);
                                    // HybridBinarizer converts luminance to black and white for
                                    // QRCodeReader. decode throws when no QR code is found, and
                                    // the catch below turns that into onError, so the new image is
                                    // neither shown nor stored.
                                    BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(rgbLuminanceSource));
                                    QRCodeReader reader = new QRCodeReader();
                                    Result result = reader.decode(bBitmap);
                                    String URL = result.getText();
                                    rawXml = URL;
                                    try {
                                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                                        XmlPullParser parser = factory.newPullParser();
                                        // With namespaces off, attributes are read by their plain
                                        // names with a null namespace argument.
                                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                                        parser.setInput(new StringReader(rawXml));
                                        int eventType = parser.getEventType();
                                        // Walks every parse event; each PrintLetterBarcodeData
                                        // start tag overwrites all nine fields, so the last such
                                        // tag wins. XML errors are swallowed by the inner catch,
                                        // and the image still goes on to be scaled and shown.
                                        while (eventType != XmlPullParser.END_DOCUMENT) {
                                            if (eventType == XmlPullParser.START_TAG && "PrintLetterBarcodeData".equals(parser.getName())) {
                                                uid = parser.getAttributeValue(null, "uid");
                                                name = parser.getAttributeValue(null, "name");
                                                yob = parser.getAttributeValue(null, "yob");
                                                house = parser.getAttributeValue(null, "house");
                                                loc = parser.getAttributeValue(null, "loc");
                                                vtc = parser.getAttributeValue(null, "vtc");
                                                po = parser.getAttributeValue(null, "po");
                                                dist = parser.getAttributeValue(null, "dist");
                                                state = parser.getAttributeValue(null, "state");
                                            }
                                            eventType = parser.next();
                                        }
                                        // Example: house A, loc B, vtc C, po D, dist E give
                                        // A,B,C,D,E; state and the other fields are sent
                                        // separately.
                                        address = house + "," + loc + "," + vtc + "," + po + "," + dist;
                                    } catch (Throwable ignored) {

                                    }
                                    rawXml = null;
                                } catch (Throwable t) {
                                    emitter.onError(t);
                                    return;
                                }
                                // Forced to exactly 300 by 300 with filtering off, whatever the
                                // aspect ratio, then compressed as JPEG at quality 70; these are
                                // the bytes onCancel uploads.
                                bitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, false);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);

                                byte[] byteArray = stream.toByteArray();
                                imageBytes = byteArray;

                                // observeOn delivers this success on the main thread, where the
                                // views are updated.
                                emitter.onSuccess(bitmap);
                            } catch (Throwable throwable) {
                                emitter.onError(throwable);
                            }

                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Bitmap>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    try {
                                        // Swaps the upload prompt for the preview and marks the
                                        // image as loaded, which onCancel requires.
                                        if (bitmap != null) {
                                            imageLoaded = true;
                                            cardBinding.llAadhar.setVisibility(View.GONE);
                                            cardBinding.llAadharUploaded.setVisibility(View.VISIBLE);
                                            try {
                                                Glide.with(AadhaarKycActivity.this).load(bitmap).into(cardBinding.ivAadharBack);
                                            } catch (Throwable t) {
                                            }

                                            // Mirrors the check in the text watcher, so the save
                                            // button takes its enabled look whether the number or
                                            // the image arrives last.
                                            if (imageLoaded && cardBinding.etAadhar != null && (cardBinding.etAadhar.getText().toString().replaceAll(" ", "")).length() == 12)
                                                cardBinding.tvSave.setBackgroundResource(R.drawable.button_primary_bg_rounded);
                                        }
                                    } catch (Throwable t) {
                                    }
                                }

                                @Override
                                public void onError(Throwable error) {
                                    String errorMsg = error.getMessage();
                                }
                            });

                } catch (Throwable t) {

                }

            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only picUri goes into the saved state; the parsed fields, imageBytes and imageLoaded
        // live only in memory.
        outState.putParcelable("pic_uri", picUri);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        picUri = savedInstanceState.getParcelable("pic_uri");
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored until the submitted or fail card sets canGoBack.
        if (canGoBack)
            super.onBackPressed();
    }


}
