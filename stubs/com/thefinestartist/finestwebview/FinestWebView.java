// Stand-in for the FinestWebView library, which no registry here serves: only what the app calls.
package com.thefinestartist.finestwebview;

import android.content.Context;
import android.content.Intent;

public class FinestWebView {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Opens the url in FinestWebViewActivity, the in-app web view. */
        public void show(String url) {
            context.startActivity(new Intent(context, FinestWebViewActivity.class)
                    .putExtra(FinestWebViewActivity.EXTRA_URL, url));
        }
    }
}
