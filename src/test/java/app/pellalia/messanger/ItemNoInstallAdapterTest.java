/*
 * Robolectric tests of ItemNoInstallAdapter as the launched app uses it. Each test starts the
 * launcher activity fresh and works on the RecyclerView that is its only content child. The tests
 * check row count, order and layout, which logo a row shows, and where a tap or openStore leads.
 * Started intents are popped from the activity shadow's queue, and a FinestWebViewActivity intent
 * is built into a real activity to read the URL its WebView loaded. Picasso's process-wide
 * singleton is cleared after every test.
 */
package app.pellalia.messanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ItemNoInstallAdapterTest {
    private Activity activity;
    private RecyclerView list;

    @Before
    public void launch() throws Exception {
        activity = StartApp.launch();
        // The content frame's first child is the RecyclerView that MainActivity passed to
        // setContentView.
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Picasso's singleton and its requests would otherwise outlive this test. */
    @After
    public void resetPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        // The field is cleared before shutdown, because Picasso refuses to shut down the instance
        // it still holds as its singleton.
        singleton.set(null, null);
        if (picasso != null) {
            picasso.shutdown();
        }
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.item_no_instance_name)).getText().toString();
    }

    private static int logo(View row) {
        // The shadow records which resource id the drawable was loaded from, so logos are compared
        // by id.
        return shadowOf(((ImageView) row.findViewById(R.id.item_no_instance_logo)).getDrawable())
                .getCreatedFromResId();
    }

    /** The URL that the in-app web view loads for the next activity the app started. */
    private String webViewUrl() {
        // This pops the next queued intent, so each call consumes one started activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the whole create-to-resume sequence, so onCreate has already called loadUrl
        // before the WebView is read.
        Activity web = Robolectric.buildActivity(FinestWebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void startShowsARowForEveryApp() {
        // The count must equal the number of app_name_ strings, 52 here, so adding or removing one
        // changes this number. The first three names check that rows follow declaration order.
        assertEquals(52, list.getAdapter().getItemCount());
        assertEquals("Pikachu", name(list.getChildAt(0)));
        assertEquals("Look Android", name(list.getChildAt(1)));
        assertEquals("Facebook", name(list.getChildAt(2)));
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) list.getChildAt(0)).getOrientation());
    }

    @Test
    public void typeOtherThanOneInflatesTypeZeroLayout() {
        ItemNoInstallAdapter adapter = new ItemNoInstallAdapter(Collections.singletonList(
                new EntityItemNoInstall("Facebook", R.mipmap.ic_launcher)), 0);
        // The holder is created and bound directly, without being attached, so the type 0 layout
        // is checked on its own.
        ItemNoInstallAdapter.MyViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) holder.itemView).getOrientation());
        assertEquals("Facebook", name(holder.itemView));
    }

    @Test
    public void remoteLogoRowsShowPlaceholderOthersTheirImage() {
        // Any drawable other than ic_launcher works here, so rows that keep their own image can be
        // told apart from placeholder rows.
        int image = android.R.drawable.ic_delete;
        list.setAdapter(new ItemNoInstallAdapter(Arrays.asList(
                new EntityItemNoInstall(activity.getString(R.string.app_name_pikachu), image),
                new EntityItemNoInstall(activity.getString(R.string.app_name_look_android), image),
                new EntityItemNoInstall(activity.getString(R.string.app_name_facebook), image)), 1));
        // A newly set adapter has no child views until a measure and layout pass. The 480 by 800
        // pass gives room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The Pikachu and Look Android rows show ic_launcher even though they were given another
        // image; only the Facebook row shows the image it was given.
        assertEquals(R.mipmap.ic_launcher, logo(list.getChildAt(0)));
        assertEquals(R.mipmap.ic_launcher, logo(list.getChildAt(1)));
        assertEquals(image, logo(list.getChildAt(2)));
    }

    @Test
    public void tapOpensThatAppsSiteInWebView() {
        // Child 2 is the Facebook row, as the order check in startShowsARowForEveryApp shows.
        list.getChildAt(2).performClick();
        assertEquals(activity.getString(R.string.site_facebook), webViewUrl());
    }

    @Test
    public void tapOnNameWithoutBranchOpensNothing() {
        list.getChildAt(0).performClick();
        // Null means the tap started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openStoreOpensMarketPage() {
        ItemNoInstallAdapter.openStore(activity, "com.example.app");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store app is reached through the market scheme with the package as the id parameter.
        assertEquals("market://details?id=com.example.app", intent.getDataString());
    }

    @Test
    public void openStoreWithoutStoreAppOpensWebStorePage() {
        // With activity checking on, an intent that no activity resolves throws
        // ActivityNotFoundException. The market intent fails this way, and openStore falls back to
        // the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        ItemNoInstallAdapter.openStore(activity, "com.example.app");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", webViewUrl());
    }
}
