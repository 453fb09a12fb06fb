/*
 * Lets the user place the image named by the launching intent's Uri in a layout, lay one of thirty
 * frames over it, add stickers from a horizontal row, and then save or share the composed layout
 * as a JPEG. Two horizontal recycler rows share one slot, and the sticker and frame buttons switch
 * which row is visible. Each tapped sticker becomes a new ImagerSticker child of relativeLayout
 * with its own numeric id. disableAllFocus walks those children before a sticker is added, saved
 * or shared. Save and share both take relativeLayout's drawing cache, so the image holds whatever
 * the layout shows at that moment. An interstitial ad is loaded on create and shown as soon as it
 * loads, and again after every fourth sticker.
 */
package com.example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.AutoResize.Data;
import com.example.AutoResize.ImagerSticker;
import com.example.AutoResize.TextSticker;
import com.example.shivaallinone.R;
import com.example.utils.FrameData;
import com.example.utils.MultiTouchListener_AddBackgroundActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditActivity extends AppCompatActivity {
    private final String TAG = EditActivity.class.getSimpleName();
    RecyclerView framerecycler, stickerrecycler;
    StickerRecyclerAdapter stickerRecyclerAdapter;

    ImageView frame, imb_share, imb_save, imb_sticker1, imb_frame;
    public ImageView imv_Preview;
    RelativeLayout relativeLayout;
    LinearLayout linear_edit_top;
    ImagerSticker imageArt;
    Switch swich_sticker;
    private Uri uri;

    /**
     * Static, so every instance shares it. It is set from the sticker switch and is true when the
     * switch is checked, in which case the preview has no touch listener.
     */
    public static boolean isImageSticker = true;
    /**
     * Static and written by setNumber, so the last value set is shared by all instances.
     */
    public static int numberfinal;
    FrameRecyclerAdapter frameRecyclerAdapter;
    /**
     * Frame resources in display order. A position from the frame row indexes straight into this
     * list in FrameView.
     */
    private List<FrameData> fListSmall;
    /**
     * Sticker resources in the order the sticker row shows them.
     */
    private List<Data> stickerList;

    private InterstitialAd interstitialAd;

    /**
     * Counts Adds() calls toward the next interstitial; see Adds for how it resets.
     */
    int count = 0;
    /**
     * Holds the id of the most recent sticker, or 0 before any sticker is added.
     */
    int counter = 0;
    int counterbg = 0;

    int countersticker = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_from_edit);

        framerecycler = findViewById(R.id.framerecycler);
        stickerrecycler = findViewById(R.id.stickerrecycler);

        imb_sticker1 = findViewById(R.id.imb_sticker1);
        imb_frame = findViewById(R.id.imb_frame);
        frame = findViewById(R.id.frame);
        imv_Preview = findViewById(R.id.zoom_image);
        imb_save = findViewById(R.id.imb_save);
        imb_share = findViewById(R.id.imb_share);

        linear_edit_top = findViewById(R.id.linear);

        relativeLayout = findViewById(R.id.relative);

        swich_sticker = findViewById(R.id.swich_sticker);

        // Both lists must be filled before the adapters below are built, because each adapter
        // keeps the list it is given and reads its size for the item count.
        addframe();
        addnature();

        // Needs imv_Preview bound above, since it decodes the intent's image into that view.
        initUIWidgets();

        // An empty VmPolicy replaces the platform's default VM checks, so the file Uri passed to
        // the share chooser further down is not rejected by the file-URI exposure check.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Starting box of 500 by 500 pixels, 50 from the left and top. The multi-touch listener
        // then lets the user drag and rotate the preview and scale it down to a tenth of its size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(500, 500);
        params.leftMargin = 50;
        params.topMargin = 50;
        params.bottomMargin = -250;
        params.rightMargin = -250;

        imv_Preview.setLayoutParams(params);
        imv_Preview.setOnTouchListener(new MultiTouchListener_AddBackgroundActivity()
                .enableRotation(true).setMinScale(.1f));

        // for recyclerview horizontal
        stickerRecyclerAdapter = new StickerRecyclerAdapter(stickerList, EditActivity.this);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false);
        stickerrecycler.setLayoutManager(horizontalLayoutManager);
        stickerrecycler.setAdapter(stickerRecyclerAdapter);

        // The activity is passed as the context so that taps in the frame row can call back into
        // FrameView.
        frameRecyclerAdapter = new FrameRecyclerAdapter(fListSmall, EditActivity.this);
        framerecycler.setLayoutManager(new LinearLayoutManager(EditActivity.this, LinearLayoutManager.HORIZONTAL, false));
        framerecycler.setAdapter(frameRecyclerAdapter);

        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        //sticker
        imb_sticker1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one row is visible at a time; the frame button makes the same two calls the
                // other way round.
                framerecycler.setVisibility(View.GONE);
                stickerrecycler.setVisibility(View.VISIBLE);
                // A fresh adapter on each tap rebuilds the sticker row from stickerList and resets
                // its scroll position.
                stickerRecyclerAdapter = new StickerRecyclerAdapter(stickerList, EditActivity.this);
                stickerrecycler.setAdapter(stickerRecyclerAdapter);

            }
        });

        //frame
        imb_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerrecycler.setVisibility(View.GONE);
                framerecycler.setVisibility(View.VISIBLE);
            }
        });

        swich_sticker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The switch writes the static flag, so other code that reads isImageSticker sees
                // the latest switch state.
                isImageSticker = isChecked;
                if (isImageSticker) {
                    Log.d("<>JI", "if");
                    // With the listener removed, touches on the preview no longer move, rotate or
                    // scale it.
                    imv_Preview.setOnTouchListener(null);
                }
                else {
                    // A new listener instance is attached each time the switch is turned off, set
                    // up the same way as in onCreate.
                    imv_Preview.setOnTouchListener(new MultiTouchListener_AddBackgroundActivity()
                            .enableRotation(true).setMinScale(.1f));
                    Log.d("<>JI", "else");
                }
            }
        });

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // Loading starts only after the listener is attached, so onAdLoaded is in place when
        // loading finishes.
        interstitialAd.loadAd();

        imb_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each sticker gets disableAll and empty text stickers are removed before the
                // snapshot, so the cache is built from that state.
                disableAllFocus();

                // The drawing cache is a bitmap of relativeLayout with all its children. photo
                // refers to that cache and is compressed straight from it.
                relativeLayout.setDrawingCacheEnabled(true);
                relativeLayout.buildDrawingCache();

                Bitmap photo = relativeLayout.getDrawingCache();

                // The folder name comes from the app_name string of the com.example.jean.jcplayer
                // R class, so files land in Pictures/<that name>/.
                String file_path = getResources().getString(com.example.jean.jcplayer.R.string.app_name);
                String dir_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                System.out.println(dir_path + " Root value in save Image Function");
                File fileDir = new File(dir_path + "/" + file_path);
                // If mkdirs cannot create the folder, opening the stream below throws and the
                // catch reports the failure.
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // Named from the time of the save, so an earlier saved image keeps its own name.
                String file_name = "Image-" + System.currentTimeMillis() + ".jpg";
                File newFile = new File(fileDir, file_name);
                if (newFile.exists()) {
                    newFile.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream(newFile);
                    // JPEG at quality 90. compress writes into out but does not close it, which is
                    // why flush and close follow.
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Snackbar.make(linear_edit_top, "Image Save Failed", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Asks the media scanner to index the new file so gallery apps can list it. The
                // callback only logs the path and the Uri it received.
                MediaScannerConnection.scanFile(EditActivity.this,
                        new String[]{newFile.toString()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.e("ExternalStorage", "Scanned " + path + ":");
                                Log.e("ExternalStorage", "-> uri=" + uri);
                            }
                        });
                Snackbar.make(linear_edit_top, "Image Save Successfully", Snackbar.LENGTH_LONG).show();
            }
        });

        imb_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same preparation as save, so the shared image is captured in the same state.
                disableAllFocus();
                relativeLayout.setDrawingCacheEnabled(true);
                relativeLayout.buildDrawingCache();
                relativeLayout.invalidate();
                Bitmap photo = relativeLayout.getDrawingCache();
                Intent share = new Intent(Intent.ACTION_SEND);
                // The chooser is started with a new-task flag on the send intent.
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Quality 100, compressed fully into memory before the file is opened.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // Fixed name at the external storage root, so each share overwrites the previous
                // temporary.jpg. The file stays in place after the chooser opens.
                File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary.jpg");
                if (f.exists())
                    f.delete();
                try {
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // If writing fails, nothing is shared and no message is shown.
                    return;
                }
                // Points to the file written to f above.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });

    }

    /**
     * Called from FrameRecyclerAdapter with the tapped row position. pos must lie in 0 to 29, the
     * indexes addframe fills, and the chosen frame replaces the previous one in the frame view.
     */
    public void FrameView(int pos) {
        frame.setImageResource(fListSmall.get(pos).getImageId());
    }

    /**
     * Expects the launching intent to carry a Uri whose path is a readable image file. decodeFile
     * reads that path directly and does not resolve the Uri through a content resolver.
     */
    private void initUIWidgets() {
        uri = getIntent().getData();
        Bitmap bitMap = BitmapFactory.decodeFile(uri.getPath());
        imv_Preview.setImageBitmap(bitMap);
    }

    /**
     * Until count reaches 4 each call only adds one, so the fifth call is the first that can show
     * the ad. At 4, a loaded and valid ad is shown and count goes back to 0. If no ad is ready,
     * count stays at 4 and every later call tries again.
     */
    public void Adds() {
        if (this.count == 4) {
            Log.d("<>", "" + this.count);
            if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
                if (this.interstitialAd.isAdInvalidated()) {
                    return;
                }
                this.interstitialAd.show();
                this.count = 0;
                return;
            }
            return;
        }
        this.count++;
    }

    /**
     * Fills 30 sticker entries. Their order here is the order of the sticker row, so row position
     * n shows the nth entry added.
     */
    public void addnature() {
        this.stickerList = new ArrayList<>();
        this.stickerList.add(new Data(R.drawable.sticker1));
        this.stickerList.add(new Data(R.drawable.sticker2));
        this.stickerList.add(new Data(R.drawable.sticker3));
        this.stickerList.add(new Data(R.drawable.sticker5));
        this.stickerList.add(new Data(R.drawable.sticker4));
        this.stickerList.add(new Data(R.drawable.sticker6));
        this.stickerList.add(new Data(R.drawable.sticker7));
        this.stickerList.add(new Data(R.drawable.sticker8));
        this.stickerList.add(new Data(R.drawable.sticker9));
        this.stickerList.add(new Data(R.drawable.sticker10));
        this.stickerList.add(new Data(R.drawable.sticker11));
        this.stickerList.add(new Data(R.drawable.sticker12));
        this.stickerList.add(new Data(R.drawable.sticker13));
        this.stickerList.add(new Data(R.drawable.sticker14));
        this.stickerList.add(new Data(R.drawable.sticker15));
        this.stickerList.add(new Data(R.drawable.sticker16));
        this.stickerList.add(new Data(R.drawable.sticker17));
        this.stickerList.add(new Data(R.drawable.sticker18));
        this.stickerList.add(new Data(R.drawable.sticker19));
        this.stickerList.add(new Data(R.drawable.sticker20));
        this.stickerList.add(new Data(R.drawable.sticker21));
        this.stickerList.add(new Data(R.drawable.sticker22));
        this.stickerList.add(new Data(R.drawable.sticker23));
        this.stickerList.add(new Data(R.drawable.sticker24));
        this.stickerList.add(new Data(R.drawable.sticker25));
        this.stickerList.add(new Data(R.drawable.sticker26));
        this.stickerList.add(new Data(R.drawable.sticker27));
        this.stickerList.add(new Data(R.drawable.sticker28));
        this.stickerList.add(new Data(R.drawable.sticker29));
        this.stickerList.add(new Data(R.drawable.sticker30));
    }

    /**
     * Fills 30 frames, so a frame row position equals the index FrameView reads.
     */
    public void addframe() {
        this.fListSmall = new ArrayList<>();
        this.fListSmall.add(new FrameData(R.drawable.frame1));
        this.fListSmall.add(new FrameData(R.drawable.frame2));
        this.fListSmall.add(new FrameData(R.drawable.frame3));
        this.fListSmall.add(new FrameData(R.drawable.frame4));
        this.fListSmall.add(new FrameData(R.drawable.frame5));
        this.fListSmall.add(new FrameData(R.drawable.frame6));
        this.fListSmall.add(new FrameData(R.drawable.frame7));
        this.fListSmall.add(new FrameData(R.drawable.frame8));
        this.fListSmall.add(new FrameData(R.drawable.frame9));
        this.fListSmall.add(new FrameData(R.drawable.frame10));
        this.fListSmall.add(new FrameData(R.drawable.frame11));
        this.fListSmall.add(new FrameData(R.drawable.frame12));
        this.fListSmall.add(new FrameData(R.drawable.frame13));
        this.fListSmall.add(new FrameData(R.drawable.frame14));
        this.fListSmall.add(new FrameData(R.drawable.frame15));
        this.fListSmall.add(new FrameData(R.drawable.frame16));
        this.fListSmall.add(new FrameData(R.drawable.frame17));
        this.fListSmall.add(new FrameData(R.drawable.frame18));
        this.fListSmall.add(new FrameData(R.drawable.frame19));
        this.fListSmall.add(new FrameData(R.drawable.frame20));
        this.fListSmall.add(new FrameData(R.drawable.frame21));
        this.fListSmall.add(new FrameData(R.drawable.frame22));
        this.fListSmall.add(new FrameData(R.drawable.frame23));
        this.fListSmall.add(new FrameData(R.drawable.frame24));
        this.fListSmall.add(new FrameData(R.drawable.frame25));
        this.fListSmall.add(new FrameData(R.drawable.frame26));
        this.fListSmall.add(new FrameData(R.drawable.frame27));
        this.fListSmall.add(new FrameData(R.drawable.frame28));
        this.fListSmall.add(new FrameData(R.drawable.frame29));
        this.fListSmall.add(new FrameData(R.drawable.frame30));
    }

    /**
     * An inner, non-static class, so its click handler can read and change the activity's counter,
     * relativeLayout and interstitialAd directly.
     */
    public class StickerRecyclerAdapter extends RecyclerView.Adapter<StickerRecyclerAdapter.ViewHolder> {
        Context context;
        List<Data> myList;
        private ArrayList<View> mViews;

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img1;

            public ViewHolder(View view) {
                super(view);
                this.img1 = view.findViewById(R.id.imageView);
            }
        }

        public StickerRecyclerAdapter(List<Data> list, Context context) {
            this.myList = list;
            this.context = context;
            this.mViews = new ArrayList<>();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated with the parent for layout params but not attached, because RecyclerView
            // attaches rows itself.
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_edit_sticker_row, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // The row image and the sticker created on tap both use imageId from the same list
            // entry.
            viewHolder.img1.setImageResource(this.myList.get(position).imageId);
            viewHolder.img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disableAllFocus();

                    // Incremented before use, so sticker ids run 1, 2, 3 and so on, and no two
                    // stickers share one. disableAllFocus() finds each sticker again through
                    // findViewById on this id.
                    counter= counter+1;
                    imageArt = new ImagerSticker(EditActivity.this,StickerRecyclerAdapter.this.myList.get(position).imageId,counter);

                    relativeLayout.addView(imageArt);
                    // The id is set after addView. From here on disableAllFocus finds the sticker
                    // by this id.
                    imageArt.setId(counter);
                    // Brings the newest sticker in front of the frame, the preview and earlier
                    // stickers.
                    imageArt.bringToFront();
                    // A tap on a placed sticker runs disableAllFocus, which calls disableAll on
                    // every sticker, this one included.
                    imageArt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            disableAllFocus();
                        }
                    });

                    // Counts stickers added. From the fourth one on, the loaded interstitial is
                    // shown and the count goes back to 0.
                    countersticker = countersticker + 1;

                    // Compared with >= rather than ==. If the ad is not loaded or is invalidated,
                    // the count is not reset, so each later sticker tries again. Example: no ad is
                    // ready at the fourth sticker but one has loaded by the sixth, so it is shown
                    // then and the count returns to 0.
                    if (countersticker >= 4) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            if (interstitialAd.isAdInvalidated()) {
                                return;
                            }
                            interstitialAd.show();
                            countersticker = 0;
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per list entry, so 30 rows with the list from addnature.
            return this.myList.size();
        }
    }

    /**
     * Static, so it can be called without an instance. It overwrites numberfinal for all
     * instances.
     */
    public static void setNumber(int n) {
        numberfinal = n;
    }

    /**
     * Calls disableAll on every sticker child of relativeLayout and removes text stickers whose
     * text is empty. Children of other types are left as they are.
     */
    private void disableAllFocus() {

        int cnt = relativeLayout.getChildCount();
        // From the last child back, so removing an empty text sticker skips none of the others.
        for (int i = cnt - 1; i >= 0; i--) {

            if (relativeLayout.getChildAt(i) instanceof TextSticker) {
                // Each text sticker is looked up again by the child's id before disableAll is
                // called and its text is checked.
                TextSticker bst = findViewById(relativeLayout.getChildAt(i).getId());
                bst.disableAll();

                if (bst.textViewArt.getText().toString().isEmpty()) {
                    relativeLayout.removeView(bst);
                }

                // Runs once for each text sticker found, whether or not that sticker was removed.
                hideKeyboard(EditActivity.this);
            } else if (relativeLayout.getChildAt(i) instanceof ImagerSticker) {
                ImagerSticker bst = findViewById(relativeLayout.getChildAt(i).getId());
                bst.disableAll();
            }

        }
    }

    /**
     * Hides the soft keyboard for the focused view. Any exception is caught and ignored, for
     * example when getCurrentFocus returns null because no view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)  activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception ex){

        }

    }

    /**
     * Callback that passes a chosen Typeface to its listener.
     */
    public interface FontClickListener {
        void onFontClick(Typeface typeface);
    }

    /**
     * Callback that passes a chosen color int to its listener.
     */
    public interface ColorClickListener {
        void onColorClick(int c);
    }


}
