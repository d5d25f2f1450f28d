/*
 * Shows one story passed in through the starting Intent, lets the reader share it or mark it as a
 * favourite, and writes its changed flags back to the database. onCreate reads the Parcelable
 * extra, marks it as read by setting khande to 1, fills the views and wires the buttons. The
 * favourite button changes only the in-memory object. onPause saves that object through
 * DBAdapter.updateContact and closes the adapter; onResume reopens it and applies text size, font
 * and keep-screen-on from the shared preferences.
 */
package ir.calsalio.araghiat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ir.calsalio.database.DBAdapter;
import ir.calsalio.database.Dastan;

public class ShowDastan extends Activity{
	
	
	
	
    /**
     * Display settings, loaded again in every onResume rather than once in onCreate.
     */
    SharedPreferences sh;
    int size;
    boolean rushan;
    String font;
    Typeface my_font;
	
	
	/**
	 * Opened in onCreate and in onResume, and closed in onPause, so any use of it has to fall
	 * between a resume and the next pause.
	 */
	DBAdapter db;

	/**
	 * The story on screen; changes to its flags reach the database only when onPause calls
	 * updateContact.
	 */
	Dastan dastan;
	Context c;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_dastan);
        

        
        
		// Only read in onResume, so a value saved while this screen is paused is picked up when it
		// comes back.
		sh = getSharedPreferences("setting", MODE_PRIVATE);
        c = getBaseContext();
		db = new DBAdapter(c);
		db.open();
        // The starting Intent must carry a Dastan under "thisdastan"; when the Intent has no
        // extras, getExtras returns null and this line throws a NullPointerException.
        dastan = (Dastan) this.getIntent().getExtras().get("thisdastan");
        
		// Marks the story as read in memory only; once onPause saves it, findKhandeContacts
		// returns this row.
		dastan.setKhande(1);

        Log.i(DBAdapter.TAG, "dastan gerefte shod: "+ dastan.getOnvan());

        final TextView txt_matn = (TextView) findViewById(R.id.show_dastan);
        final TextView txt_nevisande = (TextView) findViewById(R.id.show_nevisande);
        final TextView txt_namedastan = (TextView) findViewById(R.id.show_namedastan);
        final ImageView img_share = (ImageView) findViewById(R.id.show_share);
        final ImageView img_fav = (ImageView) findViewById(R.id.show_fav);
        

		ImageView imageView_set	= (ImageView) findViewById(R.id.imageView_set);






		ImageView	imageView_search = (ImageView) findViewById(R.id.imageView_search);
		imageView_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.setClass(ShowDastan.this, Setting.class);
                startActivity(i);
            }
        });

		imageView_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent();
                i.setClass(ShowDastan.this, Search.class);
				startActivity(i);
			}
		});

		txt_matn.setText(dastan.getMatn());
		// Lets the TextView scroll long text by itself.
		txt_matn.setMovementMethod(new ScrollingMovementMethod());
        txt_namedastan.setText(dastan.getOnvan());
        txt_nevisande.setText(dastan.getNevisande());
        // The favourite image is set only when fav is 1; otherwise the image from the layout
        // stays.
        if (dastan.getFav()==1) img_fav.setImageResource(R.drawable.itm_isfav);


        img_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// The shared text is the title, author and body on separate lines, followed by a
				// fixed closing line.
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, dastan.getOnvan() + "\n" + dastan.getNevisande() + "\n" + dastan.getMatn() + "\n storyapp.example");
				shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, dastan.getOnvan());
				startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری با ..."));
				}
		});

        img_fav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // Toggles between 0 and 1; any value other than 0 is treated as a favourite and
                // becomes 0.
                if (dastan.getFav() == 0) {
                    dastan.setFav(1);
                    img_fav.setImageResource(R.drawable.itm_isfav);
                    Toast.makeText(getBaseContext(), "به لیست برگزیده ها افزوده شد", Toast.LENGTH_SHORT).show();
                } else {
										dastan.setFav(0);
										img_fav.setImageResource(R.drawable.itm_nofav);
										Toast.makeText(getBaseContext(), "از لیست برگزیده ها حذف شد", Toast.LENGTH_SHORT).show();
									}
			}
		});



        
    }
    
    @Override
	protected void onPause() {
		super.onPause();
        // The update must run before close, since it writes through the open database.
        db.updateContact(dastan);
		db.close();
	}





    
    @Override
  	protected void onResume() {
  		super.onResume();
  		db.open();
		// The settings are read on every resume, so changes made on the Setting screen apply on
		// return. Keys end in "?" and must match the keys the Setting screen writes; the defaults
		// of size 20, screen on and Bnazanin apply until then.
		size = sh.getInt("size?", 20);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "Bnazanin");
		my_font = Typeface.createFromAsset(getAssets(), font + ".ttf");
		TextView txt_matn = (TextView) findViewById(R.id.show_dastan);
        txt_matn.setTextSize(size);
        txt_matn.setTypeface(my_font);
		// The keep-screen-on flag follows the setting while this window is shown.
		if (rushan) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			Log.i(DBAdapter.TAG, "nur e safhe rushan mimanad");}
		else
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  	}

   
    
}
