/*
 * Shows a single item page. It takes a title and an HTML body from the launching intent, wraps
 * them in a page that also shows the badge.png image the calling screen last wrote to private
 * storage, and loads that page into the web view.
 */
package org.lanroria.conquistadores;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.Random;

public class ContentDisplay extends Activity
{
    WebView webView;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_display);

        intent = getIntent();

        webView = findViewById(R.id.webView);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        Random r = new Random();

        String imagepath = getFileStreamPath("badge.png").getAbsolutePath();

        // The random query added to the image path makes each page load use a new URL, so the web
        // view fetches the newly written badge.png rather than a cached copy.
        String content =  "<!DOCTYPE html><head><meta name='encoding' content='UTF-8'/><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0;'><link type='text/css' rel='stylesheet' href='style.css'/></head><html><body>" +
                "<div class='content'>" +
                "<h1>"+intent.getStringExtra("title")+"</h1>" +
                "<div class='img direita'><img src='"+imagepath+"?r="+r.nextInt()+"' style='width:200px;' class='CLIP'/></div>" +
                intent.getStringExtra("content")+"</div></body></html>";

        // The asset base URL lets the relative style.css link load from the app's bundled assets.
        webView.loadDataWithBaseURL("file:///android_asset/.", content, "text/html", "utf-8", null);

    }


}
