/*
 * Searches badge names across every category of the BadgeManager that MainActivity built. Each
 * edit of the search field rebuilds the result grid. Tapping a result writes that badge's image to
 * badge.png and opens ContentDisplay with its title and HTML, the same way MainActivity does for a
 * badge.
 */
package org.lanroria.conquistadores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.lanroria.conquistadores.managers.BadgeManager;
import org.lanroria.conquistadores.model.Badge;
import org.lanroria.conquistadores.model.BadgeCategory;
import org.lanroria.conquistadores.model.ContentBase;
import org.lanroria.conquistadores.model.LabeledImageAdapter;

public class SearchActivity extends Activity
{
    LabeledImageAdapter blAdapter;
    EditText etSearch;
    GridView gridView;
    BadgeManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The reference is shared with MainActivity rather than copied, so this screen depends on
        // MainActivity having created the manager first.
        manager = MainActivity.manager;

        etSearch = findViewById(R.id.etSearch);
        gridView = findViewById(R.id.gridView);

        // This empty adapter is never attached to the grid, so the grid stays empty until the
        // first edit triggers Search.
        blAdapter = new LabeledImageAdapter(new ArrayList<ContentBase>(), this);

        etSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Runs after every change, deletions included, so the results always match the
                // current text.
                Search(editable.toString());
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                gridSelected(i);
            }
        });
    }

    void gridSelected(int index)
    {
            // blAdapter is replaced on each search, so the index refers to the results of the
            // latest query.
            Badge bd = (Badge)blAdapter.getContent().get(index);
            // Written before the intent is started, so ContentDisplay shows this badge's image.
            storeImage(bd.getImage().getImage());
            Intent intent = new Intent(this, ContentDisplay.class);
            intent.putExtra("content",bd.getContent());
            intent.putExtra("title",bd.getName());
            startActivity(intent);
    }


    void storeImage(Bitmap image)
    {
        try
        {
            FileOutputStream fos = openFileOutput("badge.png", Context.MODE_PRIVATE);
            try
            {
                image.compress(Bitmap.CompressFormat.PNG,90,fos);
            }
            finally
            {
                fos.close();
            }
        }
        catch (Exception e)
        {
        }
    }

    void Search(String query)
    {
        ArrayList<ContentBase> res = new ArrayList<ContentBase>();

        // An empty query leaves the result list empty, which clears the grid instead of listing
        // every badge.
        if(!query.isEmpty())
            for(BadgeCategory cat : manager.GetCategories())
            {
                for(Badge bad : cat.getBadges())
                {
                    // Both sides are lowercased for a case-insensitive substring match. For
                    // example, the query "ANT" matches a badge named "Plants", because "plants"
                    // contains "ant".
                    if(bad.getName().toLowerCase().contains(query.toLowerCase()))
                        res.add(bad);
                }
            }

        // A new adapter is built for each query, and gridSelected reads from this result list.
        blAdapter = new LabeledImageAdapter(res, this);
        gridView.setAdapter(blAdapter);
    }
}
