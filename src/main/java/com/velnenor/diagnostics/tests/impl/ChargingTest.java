/*
 * Runs a charger check: it listens for battery-changed broadcasts, works out how the phone is
 * charging, and shows a matching title, body, image or animation along with battery readings. Each
 * broadcast goes through publishEvent, which merges the intent extras with the charger type read
 * from a sysfs file into a ResourceHolder and pushes it into a subject. The subject passes at most
 * one holder per second to ChargeObserver on the main thread, which redraws the screen and, on
 * Android P and later, polls for the remaining charge time. resume sets up the battery manager,
 * subject and receiver, and pause tears them down, so the two must alternate, starting with
 * resume. The automatic result becomes OK once any update reports the phone plugged in.
 */
package com.velnenor.diagnostics.tests.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.velnenor.diagnostics.tests.AbstractTest;
import com.velnenor.diagnostics.tests.Misc;
import com.velnenor.diagnostics.tests.TestData;
import com.velnenor.diagnostics.tests.TestResultCode;
import com.velnenor.support.R;
import com.velnenor.support.databinding.TestPhoneBinding;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.KotlinExtensionsKt;
import com.velnenor.support.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChargingTest extends AbstractTest {

  /**
   * Divisor for the temperature extra, so a value of 253 is shown as 25.3.
   */
  private static final float TEMP_FACTOR = 10.0f;
  /**
   * The first line of this file names the charger type, and getSysFSValue maps the known names to
   * screen resources.
   */
  private static final String SYS_FS_VALUE_PATH = "/sys/class/power_supply/usb/type";
  /**
   * Intent extra keys read by getMicroWatt. A missing current gives zero power, and a missing
   * voltage falls back to five volts.
   */
  private static final String MAX_CHARGING_VOLTAGE = "max_charging_voltage";
  private static final String MAX_CHARGING_CURRENT = "max_charging_current";
  private static final int FIVE_VOLT_IN_MICRO_VOLT = 5000000;
  private LottieAnimationView mAnimatedImage;
  private ImageView mTypeImage;
  private Handler mMainHandler = new Handler(Looper.getMainLooper());
  /**
   * Set once an animation starts and cleared by publishEvent on any unplugged broadcast, so the
   * animation plays once per plug-in instead of restarting every second.
   */
  private boolean mHasAnimatedSinceLastPluggedIn;
  /**
   * Recreated in each resume because pause disposes the previous set, and a disposed
   * CompositeDisposable immediately disposes anything added later.
   */
  private CompositeDisposable mDisposables = new CompositeDisposable();
  private PublishSubject<ResourceHolder> mPublishSubject;
  private BatteryManager mBatteryManager;
  /**
   * Default for absent int extras, and the marker for "no resource chosen" in ResourceHolder.
   */
  private static final int UNSET = -1;

  public ChargingTest(TestPhoneBinding binding, Activity parentActivity, TestData testData) {
    super(parentActivity, binding, testData);
  }

  @Override
  public void bindView(View rootView, View buttonBarHolder) {
    super.bindView(rootView, buttonBarHolder);
    this.mTypeImage = rootView.findViewById(R.id.battery_level_indicator);
    this.mAnimatedImage = rootView.findViewById(R.id.animated_image);
    // The charger icon stays on screen until the first update picks an image.
    mTypeImage.setImageResource(R.drawable.ic_charger);
    mTypeImage.setContentDescription(
        rootView.getResources().getString(R.string.talk_back_battery_image)
    );
    mTextBody.setText(R.string.test_charger);

    // The done button appears only after a sysfs type asks for it in setDataAndDraw. Clicking it
    // ends the test through the completion listener.
    mDoneButton.setOnClickListener(clickedView -> mCompletionListener.onTestDone());
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    publishEvent(intent);
  }

  @Override
  public void pause() {
    super.pause();
    // Pending remaining-time polls and queued redraws must stop before mBatteryManager is
    // nulled, because the runnable dereferences it and a redraw reposts it.
    mMainHandler.removeCallbacksAndMessages(null);
    // Assumes resume registered this receiver, since unregistering a receiver that is not
    // registered throws.
    mParentActivity.unregisterReceiver(this);
    if (mDisposables != null) {
      mDisposables.dispose();
    }
    mBatteryManager = null;
  }

  @Override
  public void resume() {
    super.resume();
    // Fetched on each resume and dropped in pause, so every method that uses it only works between
    // those two calls.
    this.mBatteryManager = mParentActivity.getSystemService(BatteryManager.class);
    mDisposables = new CompositeDisposable();
    mPublishSubject = PublishSubject.create();
    ChargeObserver chargeObserver = new ChargeObserver();
    mDisposables.add(chargeObserver);
    // throttleLast emits only the latest holder in each one-second window, so a burst of
    // broadcasts produces one redraw. observeOn delivers on the main thread, where the views are
    // touched.
    mPublishSubject
        .throttleLast(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(chargeObserver);
    mTextHolder.setVisibility(View.VISIBLE);
    // The receiver is registered only after the subject above exists, so every publishEvent call
    // finds one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      mParentActivity.registerReceiver(
          this,
          new IntentFilter(Intent.ACTION_BATTERY_CHANGED),
          Context.RECEIVER_EXPORTED);
    } else {
      mParentActivity.registerReceiver(
          this,
          new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
  }

  @Override
  public void tearDown() {
    // Stops the remaining-time poll before the base teardown runs, because the runnable writes
    // into mTextBody.
    mMainHandler.removeCallbacksAndMessages(null);
    super.tearDown();
  }

  @Override
  protected TestResultCode getFinalAutoResult() {
    // Only a definite OK or FAIL is reported as is. Any other value reports NS.
    if (mAutoResult.isOkOrFail()) {
      return mAutoResult;
    } else {
      return TestResultCode.NS;
    }
  }

  @Override
  protected TestResultCode getFinalManualResult() {
    // Applies the same rule as the automatic result to the manual result.
    if (mManualTestResultCode.isOkOrFail()) {
      return mManualTestResultCode;
    } else {
      return TestResultCode.NS;
    }
  }

  /**
   * Receives throttled holders on the main thread and stores their values in fields that
   * setDataAndDraw reads when it runs. Errors and completion are ignored.
   */
  private class ChargeObserver extends DisposableObserver<ResourceHolder> {
    private Integer bodyResId;
    private Integer titleResId;
    private Integer imageResId;
    private boolean isAnimated;
    private boolean shouldShowDone;
    private MiscDataHolder dataHolder;
    /**
     * Raw EXTRA_PLUGGED value. Any positive value counts as plugged in.
     */
    private int isPluggedIn;

    @Override
    public void onNext(ResourceHolder resourceHolder) {
      bodyResId = resourceHolder.mBodyText;
      titleResId = resourceHolder.mTitleText;
      imageResId = resourceHolder.mImageId;
      isAnimated = resourceHolder.mIsAnimated;
      shouldShowDone = resourceHolder.mShouldShowDone;
      isPluggedIn = resourceHolder.mIsPluggedIn;
      dataHolder = resourceHolder.mDataHolder;
      mMainHandler.post(this::setDataAndDraw);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    private void animate(int fileId) {
      // Hides the static image and cancels any animation still running before loading and playing
      // the new Lottie file.
      mTypeImage.setVisibility(View.GONE);
      mAnimatedImage.cancelAnimation();
      mAnimatedImage.setAnimation(fileId);
      mAnimatedImage.playAnimation();
      mAnimatedImage.setVisibility(View.VISIBLE);
    }

    private void setDataAndDraw() {
      // The misc data rows are rebuilt on every update, before any visibility or text changes.
      addMiscData(dataHolder, titleResId);
      // Once shown, the done bar is never hidden again by later updates.
      if (shouldShowDone) {
        mEvaluationButtonBar.setVisibility(View.GONE);
        mDoneButtonBar.setVisibility(View.VISIBLE);
        mDoneButton.setVisibility(View.VISIBLE);
      }
      // Only ever sets OK, so a later unplugged update leaves an earlier OK in place.
      if (isPluggedIn > 0) {
        mAutoResult = TestResultCode.OK;
      }
      // An UNSET body means no sysfs-specific explanation, so the title string is shown in the
      // body instead. The runnable below may then append a remaining-time line.
      if (bodyResId == -1) {
        mTextBody.setText(titleResId);
      } else {
        mTextBody.setText(bodyResId);
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Removing the runnable before posting it keeps a single poll chain alive even when
        // updates arrive every second.
        mMainHandler.removeCallbacks(calculateRemainingChargeTimeRunnable);
        mMainHandler.post(calculateRemainingChargeTimeRunnable);
      }

      // An animated update plays once until the next unplug. A static update shows its image only
      // if nothing has animated since that unplug. After an animation, later updates leave it on
      // screen: for example, a fast charger starts charger_fast, and a following static update
      // changes nothing until unplugged.
      if (isAnimated && !mHasAnimatedSinceLastPluggedIn) {
        animate(imageResId);
        mHasAnimatedSinceLastPluggedIn = true;
      } else if (!mHasAnimatedSinceLastPluggedIn) {
        mTypeImage.setVisibility(View.VISIBLE);
        mTypeImage.setImageResource(imageResId);
        mTypeImage.invalidate();
        mAnimatedImage.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Builds the label and value rows in a fixed order: level, voltage, temperature, current, the
   * shown title in English, and then the sysfs type, added only when one was read.
   */
  private void addMiscData(MiscDataHolder dataHolder, Integer titleResId) {
    Resources resources = mParentActivity.getResources();
    List<Misc> miscList = new ArrayList<>();
    miscList.add(new Misc(resources.getString(R.string.battery_level), dataHolder.level));
    miscList.add(new Misc(resources.getString(R.string.battery_voltage), dataHolder.voltage));
    miscList.add(new Misc(resources.getString(R.string.battery_temperature), dataHolder.temperature));
    miscList.add(new Misc(resources.getString(R.string.charger_current), dataHolder.current));
    miscList.add(new Misc(resources.getString(R.string.charger_type_shown_to_user),
        KotlinExtensionsKt.getEnglishString(getContext(), titleResId)));
    if (!TextUtils.isEmpty(dataHolder.type)) {
      miscList.add(new Misc(resources.getString(R.string.charger_type), dataHolder.type));
    }
    setMiscData(miscList);
  }

  /**
   * Reads the current from mBatteryManager, so it only works between resume and pause.
   */
  private MiscDataHolder createMiscData(Intent intent, String type) {
    MiscDataHolder.Builder builder = new MiscDataHolder.Builder();
    builder.addBatteryCurrent(
        mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW));
    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, UNSET);
    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, UNSET);
    builder.addBatteryVoltage(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, UNSET));
    builder.addBatteryTemperature(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, UNSET)
        / TEMP_FACTOR);
    // The level is rounded from level over scale: for example, level 45 with scale 50 gives 4500 /
    // 50 = 90.
    builder.addBatteryLevel(Math.round((float) (level * 100) / scale));
    builder.addType(type);
    return builder.build();
  }

  /**
   * First, the plug state and power from the intent pick a default image, title and animation
   * flag. Then any non-UNSET value from the sysfs type overrides them. Example: a wireless plug at
   * 10 W picks charger_fast, animation on, and the wireless quick-charger title. If sysfs then
   * reads WLC_QI_BPP, the title and image become the plain wireless ones, but animation stays on
   * because the intent-side flag was true.
   */
  private void publishEvent(Intent intent) {
    int pluggedIn = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, UNSET);
    boolean animated = true;
    int imageResId = R.drawable.ic_charger;
    if (pluggedIn > 0) {
      imageResId = R.raw.charger_connected;
    } else {
      animated = false;
      // Any unplugged broadcast re-arms the plug-in animation.
      mHasAnimatedSinceLastPluggedIn = false;
    }

    long microWatts = getMicroWatt(intent);
    // 7,500,000 µW is 7.5 W. This check does not look at the plug state.
    if (microWatts > 7500000L) {
      imageResId = R.raw.charger_fast;
      animated = true;
    }

    int titleResId;
    switch (pluggedIn) {
      case BatteryManager.BATTERY_PLUGGED_USB:
      case BatteryManager.BATTERY_PLUGGED_AC:
        titleResId = R.string.battery_estimated_battery_time_charging;
        break;
      case BatteryManager.BATTERY_PLUGGED_WIRELESS:
        if (microWatts > 7500000L) {
          titleResId = R.string.test_charger_wireless_quick_charger;
        } else {
          titleResId = R.string.test_charger_wireless_charger;
        }
        break;
      default:
        titleResId = R.string.test_charger;
    }

    ResourceHolder resourceHolderSysValueFS = getSysFSValue(pluggedIn);

    // The body comes only from sysfs, because the intent side never sets one.
    int bodyResId = resourceHolderSysValueFS.mBodyText != UNSET ?
        resourceHolderSysValueFS.mBodyText :
        UNSET;
    titleResId = resourceHolderSysValueFS.mTitleText != UNSET
        ? resourceHolderSysValueFS.mTitleText
        : titleResId;
    imageResId = resourceHolderSysValueFS.mImageId != UNSET ?
        resourceHolderSysValueFS.mImageId :
        imageResId;
    // Either source can switch the animation on. A static sysfs image switches it off.
    animated = (resourceHolderSysValueFS.mIsAnimated || animated)
        && imageResId != R.drawable.ic_charger_info;

    // The type shown in the misc data is the raw sysfs line, or null when none was read.
    MiscDataHolder dataHolder = createMiscData(intent, resourceHolderSysValueFS.mDataHolder.type);
    ResourceHolder resourceHolder = new ResourceHolder(
        bodyResId, titleResId, imageResId, animated, resourceHolderSysValueFS.mShouldShowDone,
        pluggedIn, dataHolder);
    mPublishSubject.onNext(resourceHolder);
  }

  /**
   * Computes maximum charging power in microwatts as voltage times current divided by 10^6.
   * Example: with no voltage extra (5,000,000 µV) and 2,000,000 µA, it returns 10,000,000 µW,
   * which is above the fast threshold. A missing or non-positive current returns 0.
   */
  private static long getMicroWatt(Intent intent) {
    long voltage = intent.getIntExtra(MAX_CHARGING_VOLTAGE, UNSET);
    if (voltage < 0) {
      voltage = FIVE_VOLT_IN_MICRO_VOLT;
    }
    long maxCurrentInMicroAmperes = intent.getIntExtra(MAX_CHARGING_CURRENT, UNSET);
    return maxCurrentInMicroAmperes > 0
        ? (long) (voltage * maxCurrentInMicroAmperes / Math.pow(10, 6))
        : 0;
  }

  /**
   * The file is read on every call, but its value is used only while plugged in. Otherwise every
   * resource stays UNSET and the data holder has no type. An unrecognised, non-empty type still
   * gets the connected image but no title.
   */
  private static ResourceHolder getSysFSValue(int pluggedStatus) {
    MiscDataHolder.Builder builder = new MiscDataHolder.Builder();
    int bodyTextResId = UNSET;
    int titleTextResId = UNSET;
    int imageResId = UNSET;
    boolean animated = false;
    boolean showDone = false;
    final String type = getSysFSValueHelper();
    if (!TextUtils.isEmpty(type) && pluggedStatus > 0) {
      builder.addType(type);
      switch (type) {
        case "USB_HVDCP":
        case "USB_HVDCP3":
        case "USB_PD":
        case "USB_TYPEC":
          imageResId = R.raw.charger_fast;
          animated = true;
          titleTextResId = R.string.battery_estimated_battery_time_charging;
          break;
        case "WLC_QI_EPP_GENUIN":
        case "WLC_QI_EPP_OTHER":
          imageResId = R.raw.charger_connected;
          titleTextResId = R.string.test_charger_wireless_quick_charger;
          break;
        case "WLC_QI_BPP":
          imageResId = R.raw.charger_connected;
          titleTextResId = R.string.test_charger_wireless_charger;
          break;
        case "USB_SDP":
        case "USB_PROPRIETARY":
        case "USB_CDP":
        case "USB_DCP":
          imageResId = R.raw.charger_connected;
          titleTextResId = R.string.battery_estimated_battery_time_charging;
          break;
        case "USB_AUDIO_ADAPTER":
          showDone = true;
          // publishEvent turns animation off whenever this image is chosen.
          imageResId = R.drawable.ic_charger_info;
          titleTextResId = R.string.test_charger_low_current;
          bodyTextResId = R.string.test_charger_sub_title_low_current;
          break;
        case "USB_FLOATED":
          showDone = true;
          imageResId = R.raw.charger_connected;
          titleTextResId = R.string.test_charger_unoptimized_charger;
          bodyTextResId = R.string.test_charger_damaged_charger;
          break;
        default:
          imageResId = R.raw.charger_connected;
          break;
      }
    }

    return new ResourceHolder(
        bodyTextResId,
        titleTextResId,
        imageResId,
        animated,
        showDone,
        pluggedStatus, builder.build());
  }

  /**
   * Returns only the first line of the file, or null when the file is missing, unreadable, or
   * fails to read. Read failures are logged as warnings rather than thrown.
   */
  private static String getSysFSValueHelper() {
    File sysFsValuePath = new File(SYS_FS_VALUE_PATH);
    String type = null;
    if (sysFsValuePath.exists() && sysFsValuePath.canRead()) {
      try (BufferedReader br = new BufferedReader(new InputStreamReader(
          new FileInputStream(sysFsValuePath),
          Charset.defaultCharset()))) {
        type = br.readLine();
      } catch (FileNotFoundException e) {
        InDeviceLog.w("FileNotFound: " + SYS_FS_VALUE_PATH);
      } catch (IOException e) {
        InDeviceLog.w("Can not read file: " + e.toString());
      }
    }

    return type;
  }

  /**
   * Holds the result of one broadcast. Int resource fields use UNSET for none, and mIsPluggedIn
   * keeps the raw plug extra.
   */
  private static class ResourceHolder {

    final int mBodyText;
    final int mTitleText;
    final int mImageId;
    final boolean mIsAnimated;
    final boolean mShouldShowDone;
    final int mIsPluggedIn;
    final MiscDataHolder mDataHolder;

    ResourceHolder(int bodyText, int titleText, int imageId, boolean isAnimated,
        boolean shouldShowDone, int isPluggedIn, MiscDataHolder dataHolder) {
      this.mBodyText = bodyText;
      this.mTitleText = titleText;
      this.mImageId = imageId;
      this.mIsAnimated = isAnimated;
      this.mShouldShowDone = shouldShowDone;
      this.mIsPluggedIn = isPluggedIn;
      this.mDataHolder = dataHolder;
    }
  }

  /**
   * While the battery manager reports -1 (unknown), it retries every ten seconds. Once the time is
   * known, it appends one line to the body and stops. Each redraw restarts the poll after
   * resetting the body text it appends to.
   */
  private final Runnable calculateRemainingChargeTimeRunnable =
      new Runnable() {
        private static final long TEN_SECONDS = 1000 * 10;

        @Override
        public void run() {
          long remainingTimeMillis = mBatteryManager.computeChargeTimeRemaining();
          if (remainingTimeMillis == -1) {
            mMainHandler.postDelayed(calculateRemainingChargeTimeRunnable, TEN_SECONDS);
          } else {
            mMainHandler.removeCallbacks(calculateRemainingChargeTimeRunnable);
            setChargeTimeRemainingText(remainingTimeMillis);
          }
        }
      };

  private void setChargeTimeRemainingText(long remainingTimeMillis) {
    // For example, a capacity of 80 becomes 0.8, which the default locale's percent format shows
    // as 80%.
    int batteryLevelInt = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    String batteryLevelString =
        NumberFormat.getPercentInstance().format(batteryLevelInt / 100.0);

    CharSequence timeString = StringUtil.formatElapsedTime(getContext(), remainingTimeMillis,
        false);

    String chargeTimeRemainingText =
            getContext().getString(
                R.string.charging_test_charge_time_remaining_description,
                batteryLevelString,
                timeString);
    // Appends to whatever the body shows at that moment, relying on setDataAndDraw having just
    // reset the body so that lines do not stack.
    mTextBody.setText(mTextBody.getText().toString() + "\n" + chargeTimeRemainingText);
  }

  @Override
  public int getTestContentViewResourceId() {
    return R.layout.test_default;
  }
}
