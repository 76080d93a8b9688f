/*
 * Builds the launcher screen. It collects the resource ids of every R.string field whose name
 * starts with app_name_ and sorts them. It then makes a row from each string's text and the
 * launcher icon, and shows the rows in a vertical RecyclerView that becomes the whole content
 * view.
 */
package app.pellalia.messanger;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one row for each app_name_ string, in the order the strings are declared.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // aapt numbers the strings in the order they are declared
        List<Integer> names = new ArrayList<>();
        for (Field field : R.string.class.getFields()){
            if (field.getName().startsWith("app_name_")){
                try {
                    // The field is static, so the instance argument is null; the checked exception
                    // is rethrown unchecked.
                    names.add(field.getInt(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Class.getFields returns fields in no particular order, so sorting the ids is what
        // restores declaration order.
        Collections.sort(names);
        List<EntityItemNoInstall> apps = new ArrayList<>();
        for (int name : names){
            // Every row gets the same launcher icon, whatever its name.
            apps.add(new EntityItemNoInstall(getString(name), R.mipmap.ic_launcher));
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Type 1 selects the horizontal row layout, as ItemNoInstallAdapterTest checks.
        recyclerView.setAdapter(new ItemNoInstallAdapter(apps, 1));
        setContentView(recyclerView);
    }
}
