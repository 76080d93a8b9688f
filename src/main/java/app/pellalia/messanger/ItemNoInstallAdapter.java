/*
 * Shows a list of named entries, each with a logo and a label, in a RecyclerView, and opens a
 * matching web page in an in-app browser when a row is tapped. The constructor takes the entry
 * list and a layout selector. onCreateViewHolder inflates one of two row layouts and keeps the
 * parent's context, which onBindViewHolder then uses to resolve string resources, load logos and
 * build browser screens. Binding compares each entry's name with localized string resources, both
 * to choose where its logo comes from and, on click, which page to open. A static helper opens a
 * store listing for a package id, with a web-page fallback.
 */
package app.pellalia.messanger;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.thefinestartist.finestwebview.FinestWebView;

import java.util.List;

public class ItemNoInstallAdapter extends RecyclerView.Adapter<ItemNoInstallAdapter.MyViewHolder>{
    /**
     * Set from the parent view in onCreateViewHolder and null before that. onBindViewHolder
     * depends on it, which works because RecyclerView always creates a holder before binding one.
     */
    private Context context;
    /**
     * Holds the most recently inflated row. Each onCreateViewHolder call overwrites it before
     * handing it to the new holder, so it has no meaning between calls.
     */
    private View itemView;
    /**
     * Stored by reference, not copied, so getItemCount and positions follow this list directly.
     * Changing it from outside needs the adapter's notify calls, or rows go stale.
     */
    private List<EntityItemNoInstall> siteName;
    /**
     * Remote logo loaded only for the entry whose name equals the app_name_look_android string.
     */
    private String urlLook = "https://lh3.googleusercontent.com/l6VyeWVL6iBZtMa1wH8sws8nmn5nCkUSje7BU5wjuFW1hoW5oApS9gug3RfwIwjSiKJB=w300-rw";
    /**
     * Remote logo loaded only for the entry whose name equals the app_name_pikachu string.
     */
    private String urlPika = "https://lh3.googleusercontent.com/R9Tj7J9rMNp_OdXUXDBecNg-eoe1W7TcVX16lqgPJ71_8YMuYSkO_oTTJAYAX4PTGQ=w300-rw";
    /**
     * Row layout selector read in onCreateViewHolder: 1 picks item_no_install, and any other
     * value, such as 0 or 2, picks item_no_install_type_0.
     */
    private int type;

    /**
     * Looks up the logo, label and clickable container once per inflated row, so binding does not
     * search the view tree again. Both layouts must contain all three ids, or the fields end up
     * null and binding fails.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgLogo;
        private TextView tvName;
        private LinearLayout item;
        public MyViewHolder(View view){
            super(view);
            imgLogo = view.findViewById(R.id.item_no_instance_logo);
            tvName = view.findViewById(R.id.item_no_instance_name);
            item = view.findViewById(R.id.item_no_install);
        }
    }
    /**
     * The type value is fixed for the adapter's life, so every row in one list uses the same
     * layout.
     */
    public ItemNoInstallAdapter(List<EntityItemNoInstall> siteName, int type){
        this.siteName = siteName;
        this.type = type;
    }

    public static void openStore(Context context, String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            // No store app available: show the web store page instead
            new FinestWebView.Builder(context).show("https://play.google.com/store/apps/details?id="
                    + appPackageName);
        }
    }
    @Override
    public int getItemCount() {
        // An empty list shows no rows. A null list would throw here, because the constructor
        // accepts whatever it is given.
        return siteName.size();
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position){
        // Captured as final so the click listener sees the entry bound at this moment. The
        // listener is replaced on every bind, so a recycled row always acts for its current entry,
        // not the one it last showed.
        final EntityItemNoInstall entity = siteName.get(position);
        // Names are matched exactly and case-sensitively against the string resources for the
        // current locale. The two entries with remote logos load asynchronously through Picasso,
        // which shows the launcher icon while loading and again if the download fails.
        if (entity.getName().equals(context.getString(R.string.app_name_pikachu))){
            Picasso.with(context).load(urlPika).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.imgLogo);
        } else if (entity.getName().equals(context.getString(R.string.app_name_look_android))){
            Picasso.with(context).load(urlLook).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.imgLogo);
        } else {
            // Every other entry uses getImage as a drawable resource id set straight on the view,
            // with no network access.
            holder.imgLogo.setImageResource(siteName.get(position).getImage());
        }

        // The label shows the raw name, which is also the key used for the logo choice above and
        // the click lookup below.
        holder.tvName.setText(siteName.get(position).getName());

        // The listener sits on the whole row container, so a tap anywhere in the row triggers it,
        // not only on the logo or label.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch compares the name with one app_name_* string and opens the paired
                // site_* string as a URL, with getString re-evaluated on every click. The first
                // match wins, and a name that matches none does nothing. The two halves of a pair
                // do not always share a suffix, so adding an entry means adding its own branch
                // here and checking the pairing, not inferring it.
                if (entity.getName().equals(context.getString(R.string.app_name_facebook))){
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_facebook));
                } else if (entity.getName().equals(context.getString(R.string.app_name_twitter))){
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_twitter));
                } else if (entity.getName().equals(context.getString(R.string.app_name_instagram))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_instagram));
                } else if (entity.getName().equals(context.getString(R.string.app_name_snapchat))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_snapchat));
                } else if (entity.getName().equals(context.getString(R.string.app_name_dailymotion))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_dailymotion));
                } else if (entity.getName().equals(context.getString(R.string.app_name_vk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vk));
                } else if (entity.getName().equals(context.getString(R.string.app_name_pinterest))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_pinterest));
                } else if (entity.getName().equals(context.getString(R.string.app_name_outlook))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_outlook));
                } else if (entity.getName().equals(context.getString(R.string.app_name_gmail))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_google_mail));
                } else if (entity.getName().equals(context.getString(R.string.app_name_quora))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_quora));
                } else if (entity.getName().equals(context.getString(R.string.app_name_yahoo_messenger))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yahoo_messenger));
                } else if (entity.getName().equals(context.getString(R.string.app_name_aol))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_aol));
                } else if (entity.getName().equals(context.getString(R.string.app_name_yandex_mail))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yandex));
                } else if (entity.getName().equals(context.getString(R.string.app_name_vine))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vine));
                } else if (entity.getName().equals(context.getString(R.string.app_name_badoo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_badoo));
                } else if (entity.getName().equals(context.getString(R.string.app_name_flickr))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_flickr));
                } else if (entity.getName().equals(context.getString(R.string.app_name_9gag))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_9gag));
                } else if (entity.getName().equals(context.getString(R.string.app_name_google_plus))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_google_plus));
                } else if (entity.getName().equals(context.getString(R.string.app_name_zoosk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_zoosk));
                } else if (entity.getName().equals(context.getString(R.string.app_name_vimeo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_vimeo));
                } else if (entity.getName().equals(context.getString(R.string.app_name_linkedin))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_linkedin));
                } else if (entity.getName().equals(context.getString(R.string.app_name_flipboard))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_flipboard));
                } else if (entity.getName().equals(context.getString(R.string.app_name_topface))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_topface));
                } else if (entity.getName().equals(context.getString(R.string.app_name_my_space))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_myspace));
                } else if (entity.getName().equals(context.getString(R.string.app_name_mocospace))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_mocospace));
                } else if (entity.getName().equals(context.getString(R.string.app_name_mail_ru))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_mail_ru));
                } else if (entity.getName().equals(context.getString(R.string.app_name_plenty_of_fish))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_pof));
                } else if (entity.getName().equals(context.getString(R.string.app_name_buzzfeed))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_buzzfeed));
                } else if (entity.getName().equals(context.getString(R.string.app_name_weheartit))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_weheartit));
                } else if (entity.getName().equals(context.getString(R.string.app_name_yelp))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_yelp));
                } else if (entity.getName().equals(context.getString(R.string.app_name_sound_cloud))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_soundcloud));
                } else if (entity.getName().equals(context.getString(R.string.app_name_fandango))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_fandango));
                } else if (entity.getName().equals(context.getString(R.string.app_name_cyworld))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_cyworld));
                } else if (entity.getName().equals(context.getString(R.string.app_name_digg))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_digg));
                } else if (entity.getName().equals(context.getString(R.string.app_name_classmates))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_classmates));
                } else if (entity.getName().equals(context.getString(R.string.app_name_matchandtalk))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_matchandtalk));
                } else if (entity.getName().equals(context.getString(R.string.app_name_meetme))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_meetme));
                } else if (entity.getName().equals(context.getString(R.string.app_name_last_fm))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_last));
                } else if (entity.getName().equals(context.getString(R.string.app_name_twoo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_twoo));
                } else if (entity.getName().equals(context.getString(R.string.app_name_box))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_box));
                } else if (entity.getName().equals(context.getString(R.string.app_name_ok))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_ok_ru));
                } else if (entity.getName().equals(context.getString(R.string.app_name_wayn))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_wayn));
                } else if (entity.getName().equals(context.getString(R.string.app_name_slack))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_slack));
                } else if (entity.getName().equals(context.getString(R.string.app_name_netflix))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_netflix));
                } else if (entity.getName().equals(context.getString(R.string.app_name_medium))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_medium));
                } else if (entity.getName().equals(context.getString(R.string.app_name_meetup))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_meetup));
                } else if (entity.getName().equals(context.getString(R.string.app_name_whatsapp))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_whatsapp));
                } else if (entity.getName().equals(context.getString(R.string.app_name_weibo))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_weibo));
                } else if (entity.getName().equals(context.getString(R.string.app_name_kakao))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_kakao));
                } else if (entity.getName().equals(context.getString(R.string.app_name_Line))) {
                    new FinestWebView.Builder(context).show(context.getString(R.string.site_line));
                }
            }
        });
    }
    /**
     * Called before any bind for a given holder, which is what makes the context field usable in
     * onBindViewHolder.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Chooses the layout from the adapter-wide type field, not from viewType, so
        // getItemViewType is not involved and all rows share one layout.
        if (type == 1){
            // attachToRoot is false because RecyclerView attaches the row itself. Passing the
            // parent still applies its layout parameters.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_install, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_install_type_0, parent, false);
        }
        // Assigned after inflation on every call. All rows share one parent, so the value is the
        // same each time.
        context = parent.getContext();
        // The holder looks up its child views from this freshly inflated row.
        return new MyViewHolder(itemView);
    }
}
