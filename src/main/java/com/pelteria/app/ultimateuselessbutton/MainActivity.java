/*
 * Runs a one-screen clicker. onCreate wires the views, gives the button to ButtonTouchListener and
 * the settings icon to MenuOpenListener, starts ads SDK initialization unless the shared setting
 * manager reports it is under way or done, and loads a banner. onResume measures the screen,
 * applies the stored background, rebuilds the two click sound players and shows or hides the
 * stored click count. onStop cancels vibration and releases the players. A gallery image picked
 * through onRequestPermissionsResult comes back in onActivityResult, where its path is saved and
 * loaded as the background. Fields are public, and the listener classes receive this activity.
 */
package com.pelteria.app.ultimateuselessbutton;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.adclient.AdClientRegistry;
import app.adclient.AdsSettingManager;
import app.adclient.BackgroundInitTask;
import app.adclient.ExecutorInitTask;
import app.adclient.InitStatusListener;
import app.adcore.AdExecutors;
import app.adcore.AdLog;
import app.adcore.AdapterFactory;
import app.adcore.ConfigFlags;
import app.adcore.InitFlags;
import app.ui.ButtonTouchListener;
import app.ui.MenuOpenListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {

  public RelativeLayout mainLayout;
  /**
   * This value comes from the system resources when the activity object is built, not from this
   * activity's own configuration.
   */
  public final float density = Resources.getSystem().getDisplayMetrics().density;
  public ImageView circle;
  public ImageView secondCircle;
  /**
   * This counter is set to 0 on every onCreate. The lasting total is kept separately in the
   * "contatore" preference.
   */
  public int clickCount;
  public long[] clickIntervals;
  /**
   * This is a Vibrator pattern. The first entry is the wait before starting, and the remaining
   * entries alternate on and off times. That gives five 100 ms pulses separated by 100 ms gaps.
   */
  public long[] shortPattern;
  public boolean busy;
  public TextView counterText;
  public ImageView backgroundView;
  public SharedPreferences preferences;
  /**
   * Recomputed on every onResume as 90% of the display size. For example, a 1080 x 1920 display
   * gives 972 x 1728.
   */
  public int targetWidth;
  public int targetHeight;
  public Point screenSize;
  /**
   * The value 0 is the white case in applyBackground.
   */
  public static final int DEFAULT_BACKGROUND = 0;
  /**
   * Both players are created in onResume and released in onStop, or released before being replaced
   * on the next resume.
   */
  public MediaPlayer clickPlayer;
  public MediaPlayer clickPlayer2;
  public Vibrator vibrator;
  /**
   * Set to the creation time in onCreate.
   */
  public long lastClickTime;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 5) {
      if (resultCode == RESULT_OK) {

        // If this stays empty, the method returns below and the current background is kept.
        String filePath = "";
        try {
          if (data != null) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // A null Uri throws NullPointerException at uri.toString(). The catch below handles
            // it, filePath stays empty, and nothing changes.
            Uri uri = data.getData();

            // if the image is on a cloud provider
            if (uri.toString().contains("mediakey")) {
              // A cloud Uri has no file on disk. The image is therefore decoded into a Bitmap and
              // re-encoded as a full-quality JPEG in the cache directory, which gives Glide and
              // the preference a real path.
              System.out.println("carico la foto dal cloud");

              Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
              File outputDir = this.getCacheDir();
              // The file is named by the current time in milliseconds, so each cloud pick adds a
              // new cache file rather than replacing the previous one.
              File outputFile = new File(outputDir, String.valueOf(System.currentTimeMillis()) + ".jpg");

              ByteArrayOutputStream bytes = new ByteArrayOutputStream();
              bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
              byte[] bb = bytes.toByteArray();

              FileOutputStream fos = new FileOutputStream(outputFile);
              fos.write(bb);
              fos.flush();
              fos.close();
              filePath = outputFile.getPath();

              System.out.println("file_galleryImagePath photo cloud " + filePath);
            }
            // if the image is local
            else {
              // For local images the path comes from the DATA column of the first row; with no
              // row or no such column it stays empty. With no cursor, the Uri's own path is used.
              Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
              if (null != cursor) {
                boolean hasRow = cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (hasRow && columnIndex >= 0) {
                  filePath = cursor.getString(columnIndex);
                }
                System.out.println("filePath immagine locale " + filePath);
                cursor.close();
              } else {
                filePath = data.getData().getPath();
                System.out.println("cursor null " + data.getData().getPath());
              }

            }

          }
        } catch (ActivityNotFoundException | NullPointerException | IOException e) {
          System.out.println("problema openGallery " + e);
        }

        // With no readable path, the stored background is kept.
        if (filePath == null || filePath.isEmpty()) {
          return;
        }
        // save local gallery path and set as background
        preferences.edit().putString("backGallery", filePath).apply();
        // Both layers are cleared so that a tiled pattern set earlier cannot show behind the new
        // image.
        backgroundView.setImageDrawable(null);
        backgroundView.setBackground(null);
        RequestManager requestManager = Glide.getRetriever(this).get(this);
        // The effect matches a Glide fit-center load: the image is scaled to fit inside the view,
        // keeping its aspect ratio.
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
            .scaleOnlyTransform(DownsampleStrategy.DEFAULT, new FitCenter(), true)
            .load(filePath).into(backgroundView);

      }
    }

  }

  @SuppressLint("ClickableViewAccessibility") @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must come before setContentView, because requesting a window feature after the content
    // is set throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }
    setContentView(R.layout.activity_main);

    mainLayout = findViewById(R.id.layoutMain);
    clickCount = 0;
    // The last ten intervals between clicks, in ms, that ButtonTouchListener averages for the
    // label colour. They start at the slowest value, 1000 ms each.
    clickIntervals = new long[] {
        1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000
    };
    // This starts the timing of the first click interval from when the activity is created.
    lastClickTime = System.currentTimeMillis();
    // for vibration
    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    shortPattern = new long[] {
        0, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100
    };
    busy = false;
    counterText = findViewById(R.id.clickNumber);
    // --- IMAGES OF THE BUTTON ---
    circle = findViewById(R.id.circle);
    secondCircle = findViewById(R.id.circle2);
    // --- LOAD LAYOUT AND ANIMATIONS ---
    final Animation myScaleRed = AnimationUtils.loadAnimation(this, R.anim.scale_red);
    final Animation myScaleBlack = AnimationUtils.loadAnimation(this, R.anim.scale_black);
    backgroundView = findViewById(R.id.patternBack);
    mainLayout = findViewById(R.id.layoutMain);
    // --- GET PREFERENCES ---
    preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    // --- 3 MENU ---
    ImageView settingsView = findViewById(R.id.pref);
    ImageView imageView = findViewById(R.id.button);
    backgroundView.getLayoutParams();
    // Turns the view 60 degrees about its own centre over 300 ms at constant speed.
    // MenuOpenListener uses it for the settings icon.
    RotateAnimation rotate =
        new RotateAnimation(0, 60, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    rotate.setDuration(300);
    rotate.setInterpolator(new LinearInterpolator());

    settingsView.setOnClickListener(new MenuOpenListener(this, settingsView, rotate));

    // --- BUTTON ---
    counterText.setText(String.format(getResources().getString(R.string.clickNumber),
        preferences.getInt("contatore", 0)));
    counterText.setBackground(
        ResourcesCompat.getDrawable(getResources(), R.drawable.back_counter, null));
    imageView.setImageDrawable(
        ResourcesCompat.getDrawable(getResources(), R.drawable.button_up, null));

    imageView.setOnTouchListener(new ButtonTouchListener(this, imageView, myScaleRed, myScaleBlack));
    /*
     * This section is used to show ADs
     *
     */
    AdView mAdView = findViewById(R.id.adView);

    // Initialize the ads SDK once, unless it is already initialized or initializing
    AdsSettingManager settingManager = AdsSettingManager.getInstance();
    // Each break out of this labelled block skips starting initialization but still runs the ad
    // load that follows it.
    initialization:
    {
      // The flags are checked and initializing is set under one lock, so only one caller gets past
      // this point to start the work.
      synchronized (settingManager.lock) {
        if (settingManager.initializing) {
          break initialization;
        }
        if (settingManager.initialized) {
          break initialization;
        }
        settingManager.initializing = true;
      }
      // clientLock stays held from creating the client through handing off or running
      // initialization.
      synchronized (settingManager.clientLock) {
        try {
          settingManager.ensureClient(this);
          settingManager.client.setStatusListener(new InitStatusListener(settingManager));
          settingManager.client.setAdapterFactory(new AdapterFactory());
        } catch (RemoteException e) {
          AdLog.warn("MobileAdsSettingManager initialization failed", e);
        }
        // The flags must be set up here, before the ASYNC_INIT flag is read just below.
        ConfigFlags.init(this);
        // There are three paths. If bgThreadInit and ASYNC_INIT are both true, initialization runs
        // on the background executor. Otherwise, if executorInit and ASYNC_INIT are both true, it
        // runs on the secondary executor. In every other case it runs synchronously on this
        // thread.
        if ((Boolean) InitFlags.bgThreadInit.value()
            && (Boolean) AdClientRegistry.instance.flagReader.get(ConfigFlags.ASYNC_INIT)) {
          AdLog.debug("Initializing on bg thread");
          AdExecutors.background.execute(new BackgroundInitTask(settingManager, this));
        } else if ((Boolean) InitFlags.executorInit.value()
            && (Boolean) AdClientRegistry.instance.flagReader.get(ConfigFlags.ASYNC_INIT)) {
          AdExecutors.secondary.execute(new ExecutorInitTask(settingManager, this));
        } else {
          AdLog.debug("Initializing on calling thread");
          settingManager.startInitialization(this);
        }
      }
    }

    // The banner request is issued whichever initialization path was taken, including when
    // initialization was skipped.
    mAdView.loadAd(new AdRequest(new AdRequest.Builder()));

    mAdView.setAdListener(new AdListener() {
      @Override
      public void onAdOpened() {
        System.out.println("tutto ok ad aperto");
      }

      @Override
      public void onAdLoaded() {
        System.out.println("tutto ok ad caricato");
      }
    });
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // For request 26, an empty grantResults array (a cancelled request) or a denial does nothing.
    // A grant opens the image picker with request code 5.
    switch (requestCode) {
      case 26:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startActivityForResult(
              new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
              5);
        }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The size is measured again on every resume, so targetWidth and targetHeight follow the
    // current display size.
    screenSize = new Point();
    getWindowManager().getDefaultDisplay().getSize(screenSize);
    targetWidth = (int) (screenSize.x * 0.9);
    targetHeight = (int) (screenSize.y * 0.9);

    // --- BACKGROUND ---
    applyBackground(preferences.getInt("back", 3));

    // --- AUDIOS ---
    // Players from an earlier resume are released before new ones replace them.
    releasePlayers();
    // prepareAsync returns at once, so the players may not be ready to play immediately after
    // onResume ends.
    clickPlayer = new MediaPlayer();
    clickPlayer2 = new MediaPlayer();

    try {
      // If setDataSource throws for click1, the try is left and clickPlayer2 is created but never
      // given a source or prepared.
      clickPlayer.setDataSource(this, Uri.parse(
          "android.resource://com.pelteria.app.ultimateuselessbutton/raw/click1"));
      clickPlayer.prepareAsync();
      clickPlayer2.setDataSource(this, Uri.parse(
          "android.resource://com.pelteria.app.ultimateuselessbutton/raw/click2"));
      clickPlayer2.prepareAsync();
    } catch (IOException e) {
      System.out.println("error resume prepare async " + e);
    }

    // --- COUNTER ---
    if (preferences.getBoolean("showContatore", true)) {
      counterText.setVisibility(View.VISIBLE);
      counterText.setText(String.format(getResources().getString(R.string.clickNumber),
          preferences.getInt("contatore", 0)));
    } else {
      counterText.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    // getSystemService may return null, which is why this is guarded.
    if (vibrator != null) {
      vibrator.cancel();
    }
    releasePlayers();
  }

  /**
   * Only non-null players are released. The fields are left pointing at the released objects until
   * onResume replaces them.
   */
  private void releasePlayers() {
    if (clickPlayer != null) {
      clickPlayer.release();
    }
    if (clickPlayer2 != null) {
      clickPlayer2.release();
    }
  }

  /**
   * Appends the app's package name as an id query parameter. For example, "store/details" becomes
   * "store/details?id=com.pelteria.app.ultimateuselessbutton".
   */
  public final Intent buildStoreIntent(String storeUrl) {
    Intent storeIntent =
        new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", storeUrl, getPackageName())));
    // NO_HISTORY keeps the opened screen out of the back stack. NEW_DOCUMENT together with
    // MULTIPLE_TASK opens it in a separate task each time.
    storeIntent.addFlags(
        Intent.FLAG_ACTIVITY_NO_HISTORY |
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    return storeIntent;
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  public final void applyBackground(int idBackground) {
    backgroundView.setBackground(null);
    backgroundView.setImageDrawable(null);
    switch (idBackground) {
      // white
      case 0:
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        secondCircle.setImageDrawable(getResources().getDrawable(R.drawable.circle_white));
        break;
      // black
      case 1:
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        secondCircle.setImageDrawable(getResources().getDrawable(R.drawable.circle_black));
        break;
      // pattern
      case 2:
        // Each call decodes the bitmap again, and the tile mode repeats it in both directions to
        // fill the view.
        final Bitmap b0 = BitmapFactory.decodeResource(getResources(), R.drawable.back0);
        BitmapDrawable bd0 = new BitmapDrawable(getResources(), b0);
        bd0.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        backgroundView.setBackground(bd0);
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        secondCircle.setImageDrawable(getResources().getDrawable(R.drawable.circle_black));
        break;
      case 3:
        final Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.back1);
        BitmapDrawable bd1 = new BitmapDrawable(getResources(), b1);
        bd1.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        backgroundView.setBackground(bd1);
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        secondCircle.setImageDrawable(getResources().getDrawable(R.drawable.circle_black));
        break;
      // second pattern
      case 4:
        final Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.back2);
        BitmapDrawable bd2 = new BitmapDrawable(getResources(), b2);
        bd2.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        backgroundView.setBackground(bd2);
        mainLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        secondCircle.setImageDrawable(getResources().getDrawable(R.drawable.circle_black));
        break;
      // gallery
      case 5:
        // This is the same fit-center Glide load as in onActivityResult, but reading the path
        // saved under "backGallery".
        RequestManager requestManager = Glide.getRetriever(this).get(this);
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
            .scaleOnlyTransform(DownsampleStrategy.DEFAULT, new FitCenter(), true)
            .load(preferences.getString("backGallery", "")).into(backgroundView);
        break;
    }
  }

}
