/*
 * Runs the home screen, where one grid switches between three lists, tracked in showing: 1 is
 * badge categories, 2 is classes, and 3 is the badges of one category. A static BadgeManager is
 * built once from raw resources and shared with SearchActivity. Tapping a category fills the grid
 * with its badges. Tapping a class or badge first writes its image to badge.png, then starts
 * ContentDisplay with a title and HTML. The current list, and the category when badges are shown,
 * are saved so a recreated activity restores them.
 */
package org.lanroria.conquistadores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.lanroria.conquistadores.managers.BadgeManager;
import org.lanroria.conquistadores.model.Badge;
import org.lanroria.conquistadores.model.BadgeCategory;
import org.lanroria.conquistadores.model.ClassesAdapter;
import org.lanroria.conquistadores.model.ContentBase;
import org.lanroria.conquistadores.model.LabeledImageAdapter;
import org.lanroria.conquistadores.model.PFClass;

public class MainActivity extends Activity
{

    ImageButton btBadges;
    ImageButton btClasses;
    GridView contentgrid;
    LabeledImageAdapter blAdapter;
    LabeledImageAdapter bcAdapter;
    ClassesAdapter clAdapter;
    TextView tvTitle;
    /**
     * Decides how gridSelected reads a position, what back does and what state is saved: 1 means
     * categories, 2 means classes, 3 means the badges of categoryDisplaing.
     */
    int showing;
    /**
     * Position in manager.GetCategories() of the category whose badges are shown. It is only saved
     * while showing is 3.
     */
    int categoryDisplaing;
    /**
     * Static so it survives activity recreation. SearchActivity reads this field directly, so it
     * must be built before a search is opened.
     */
    public static BadgeManager manager;

    @Override
    protected void onStart()
    {
        super.onStart();
        // Paired with onEndSession in onStop, so each visible period of the activity is one
        // analytics session.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_main);

        // Only the first creation in the process parses the dat and badge resources. Later
        // recreations, such as after a rotation, reuse the same manager.
        if(manager == null)
        manager = new BadgeManager(getResources().openRawResource(R.raw.dat), getResources().openRawResource(R.raw.badge));

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Checked again on every creation. For example, a density of 1.5 turns small scaling on
        // and 2.0 turns it off.
        manager.setScaleSmall( metrics.density  < 2f);

        btBadges = findViewById(R.id.btBadges);
        btClasses = findViewById(R.id.btClasses);
        tvTitle = findViewById(R.id.tvTitle);

        contentgrid = findViewById(R.id.gvContent);
        contentgrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                MainActivity.this.gridSelected(i);
            }
        });

        clAdapter = new ClassesAdapter(this);
        ArrayList<ContentBase> cats = new ArrayList<ContentBase>();

        // The categories are copied into a ContentBase list because that is the type
        // LabeledImageAdapter takes.
        for(BadgeCategory cat : manager.GetCategories())
            cats.add(cat);

        bcAdapter = new LabeledImageAdapter(cats, this);

        if(savedInstanceState != null)
        {
            showing = savedInstanceState.getInt("showing");
            // Case 2 goes through showClasses so the tab images match the list. Case 3 rebuilds
            // the badge adapter from the saved category index. Any other value, including 1, shows
            // categories and keeps the restored value.
            switch(showing)
            {
                case 2:
                    showClasses(null );
                    break;
                case 3:
                    loadCategory(savedInstanceState.getInt("categoryDisplaing"));
                    break;
                default:
                    contentgrid.setAdapter(bcAdapter);
            }
        }
        else
        {
            contentgrid.setAdapter(bcAdapter);
            showing = 1;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("showing",showing);

        // Written only for the badge list, which matches the restore path: only case 3 reads this
        // key.
        if(showing==3)
            outState.putInt("categoryDisplaing", categoryDisplaing);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ret;
        // The search item opens SearchActivity. Every other item is left to the default handling.
        switch(item.getItemId())
        {
            case R.id.search_menu:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    void placeGrid(BaseAdapter adapter)
    {
        contentgrid.setAdapter(adapter);

    }

    public void gridSelected(int index)
    {

        // What a grid position means depends on which adapter is attached, so it is read according
        // to showing.
        switch (showing)
        {
            case 1: //shows categories
                loadCategory(index);
                break;
            case 2: //shows classes
            {
                // PFClass.imgs, htmls and names are parallel arrays indexed by the grid position.
                Bitmap icon = BitmapFactory.decodeResource(getResources(), PFClass.imgs[index]);

                // The image must be written before ContentDisplay starts, because that screen
                // reads badge.png from private storage.
                storeImage(icon);

                InputStream htmlres = getResources().openRawResource(PFClass.htmls[index]);
                BufferedReader reader = new BufferedReader(new InputStreamReader(htmlres));
                StringBuilder sb = new StringBuilder();

                try
                {
                    String line;
                    // readLine drops line breaks, so the HTML lines are joined with no separator
                    // between them.
                    while((line = reader.readLine()) != null)
                    {
                        sb.append(line);
                    }
                    reader.close();
                }
                catch (IOException e)
                {
                }

                Intent cintent = new Intent(this, ContentDisplay.class);
                cintent.putExtra("content",sb.toString());
                cintent.putExtra("title",PFClass.names[index]);
                startActivity(cintent);
                break;
            }
            case 3: //shows Badges
                // blAdapter holds the list set by loadCategory, so the grid position maps straight
                // to a badge.
                Badge bd = (Badge)blAdapter.getContent().get(index);
                storeImage(bd.getImage().getImage());
                Intent intent = new Intent(this, ContentDisplay.class);
                intent.putExtra("content",bd.getContent());
                intent.putExtra("title",bd.getName());
                startActivity(intent);
                break;
        }

    }

    void loadCategory(int category)
    {
        BadgeCategory bc = manager.GetCategories().get(category);

        categoryDisplaing = category;

        ArrayList<ContentBase> bdgs = new ArrayList<ContentBase>();

        for(Badge bg : bc.getBadges())
            bdgs.add(bg);

        // A new adapter replaces any earlier badge list. showBadges and onBackPressed use
        // blAdapter to tell whether a category is open.
        blAdapter = new LabeledImageAdapter(bdgs, this);

        contentgrid.setAdapter(blAdapter);

        showing = 3;
    }

    void storeImage(Bitmap image)
    {
        try
        {
            FileOutputStream fos = openFileOutput("badge.png", Context.MODE_PRIVATE);
            try
            {
                // PNG is lossless, so the quality argument of 90 has no effect on the output.
                image.compress(Bitmap.CompressFormat.PNG,90,fos);
            }
            finally
            {
                // The finally block closes the stream even if compress throws. Any exception from
                // opening, writing or closing is caught below, so callers go on to start
                // ContentDisplay.
                fos.close();
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onBackPressed()
    {
        // From a badge list, back releases each badge's data and sets blAdapter to null, so
        // showBadges falls back to categories, then shows categories. In any other state the
        // default back handling runs.
        switch(showing)
        {
            case 3:
                for(ContentBase bg: blAdapter.getContent())
                {
                    Badge b = (Badge)bg;
                    b.ReleaseData();
                }

                blAdapter = null;
                contentgrid.setAdapter(bcAdapter);
                showing = 1;
                break;
            default:
                super.onBackPressed();
        }

    }

    public void showBadges(View view)
    {
        // The badges tab returns to the last opened category's badge list if it is still held.
        // Otherwise it shows the categories.
        if(blAdapter !=null) {
            contentgrid.setAdapter(blAdapter);
            showing = 3;
        }
        else
        {
            contentgrid.setAdapter(bcAdapter);
            showing = 1;
        }

        //UI

        btClasses.setImageDrawable(getResources().getDrawable(R.drawable.classtab));
        btClasses.setBackgroundResource(R.color.TabBackground);
        btBadges.setImageDrawable(getResources().getDrawable(R.drawable.badgetabactive));
        btBadges.setBackgroundResource(R.drawable.tabactiveback);
        tvTitle.setText("ESPECIALIDADES");
    }

    public void showClasses(View view)
    {
        // The classes adapter was built once in onCreate, so switching tabs reuses it.
        contentgrid.setAdapter(clAdapter);
        showing = 2;
        //UI
        btClasses.setImageDrawable(getResources().getDrawable(R.drawable.classtabactive));
        btClasses.setBackgroundResource(R.drawable.tabactiveback);
        btBadges.setImageDrawable(getResources().getDrawable(R.drawable.badgetab));
        btBadges.setBackgroundResource(R.color.TabBackground);
        tvTitle.setText("CLASSES");
    }
}
