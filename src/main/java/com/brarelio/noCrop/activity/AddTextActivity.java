/*
 * Shows the picture from the "img" path under a text view and copies the edit box into that text
 * on every change. Three pickers change the text's font, colour and size. Each picker's rows and
 * its click handler index the same array, so row i always applies entry i. Save renders the whole
 * container, picture and text together, into one bitmap. FileUtils.saveAndFinish then writes that
 * bitmap over the source file and closes the screen with RESULT_OK.
 */
package com.brarelio.noCrop.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelio.noCrop.adapter.BrareLioColorPickerAdapter;
import com.brarelio.noCrop.adapter.FontPickerAdapter;
import com.brarelio.noCrop.adapter.FontSizePickerAdapter;
import com.brarelio.sixpackphotoeditor.R;
import com.brarelio.sixpackphotoeditor.utils.Constant;
import com.brarelio.sixpackphotoeditor.utils.FileUtils;
import com.myandroid.views.MultiTouchListener;

/**
 * A text over the picture at "img" (its full path), in the font, colour and size picked; Save
 * writes the two together over the file.
 */
public class AddTextActivity extends AppCompatActivity {

    /**
     * Path from the "img" extra: it is read for display here and overwritten on Save.
     */
    String imagePath;
    /**
     * Holds both the picture and the text, so what it draws is exactly what Save writes.
     */
    FrameLayout textContainer;
    TextView tvText;
    /**
     * Resolved colour ints, shared by the colour grid's adapter and its click handler so both use
     * the same entry for a position.
     */
    int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        imagePath = getIntent().getStringExtra("img");
        textContainer = findViewById(R.id.fl_text);
        ((ImageView) findViewById(R.id.ivText)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        tvText = findViewById(R.id.tvText);
        tvText.setOnTouchListener(new MultiTouchListener());

        ((EditText) findViewById(R.id.etText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole current text after every edit, so the view always matches the
                // box; the other two callbacks are left empty.
                tvText.setText(s);
            }
        });

        GridView gvFonts = findViewById(R.id.gvFonts);
        // The adapter and the click handler below both index Constant.style, so the font shown in
        // row k is the one applied.
        gvFonts.setAdapter(new FontPickerAdapter(this, Constant.style));
        gvFonts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The font file is loaded from assets on each click; for example, row 3 reads
                // "textfonts/" followed by Constant.style[3].
                tvText.setTypeface(Typeface.createFromAsset(getAssets(), "textfonts/" + Constant.style[position]));
            }
        });

        // Color_effect holds colour resource ids as decimal text.
        colors = new int[Constant.Color_effect.length];
        for (int i = 0; i < colors.length; i++) {
            // Integer.parseInt throws NumberFormatException for any entry that is not a plain
            // decimal number.
            colors[i] = ContextCompat.getColor(this, Integer.parseInt(Constant.Color_effect[i]));
        }
        GridView gvColors = findViewById(R.id.gvColors);
        gvColors.setAdapter(new BrareLioColorPickerAdapter(this, colors));
        gvColors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvText.setTextColor(colors[position]);
            }
        });

        RecyclerView rvFontSize = findViewById(R.id.rvFontSize);
        // Horizontal row of sizes fed from Constant.fontSize; setFontSize is the public entry that
        // applies a size.
        rvFontSize.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFontSize.setAdapter(new FontSizePickerAdapter(this, Constant.fontSize));
    }

    /**
     * size is in sp.
     */
    public void setFontSize(int size) {
        // TextView.setTextSize(float) takes sp and stores pixels, so getTextSize later returns the
        // converted pixel value, not this number.
        tvText.setTextSize(size);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // The bitmap takes the container's on-screen size, not the source file's size, so the
            // saved picture has the view's pixel dimensions.
            Bitmap bitmap = Bitmap.createBitmap(textContainer.getWidth(), textContainer.getHeight(), Bitmap.Config.ARGB_8888);
            // draw paints the picture and the text where they currently sit, so only what the
            // container shows is kept.
            textContainer.draw(new Canvas(bitmap));
            FileUtils.saveAndFinish(this, bitmap, imagePath);
        }
        // Every item counts as handled, including items other than Save.
        return true;
    }
}
