/*
 * Lets the user adjust text size, a screen-light flag and a font, previewing the results on a
 * sample TextView. The values are kept in the private "setting" SharedPreferences. onCreate loads
 * them with the defaults 20, true and "Bnazanin". The buttons and spinner change only the fields
 * and the preview, and onPause writes all three back. Each font name is also an asset file name
 * once ".ttf" is appended.
 */
package ir.calsalio.araghiat;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Setting extends Activity {

	SharedPreferences sh;
	/**
	 * Passed to setTextSize, which treats the value as scaled pixels.
	 */
	int size;
	/**
	 * Toggled by img_nur and saved under "rushan?".
	 */
	boolean rushan;
	Typeface my_font;// font namayeshi va onii ke be samte font beyadde mishe
	/**
	 * Holds a spinner item's text, and is used as the asset name and saved under "font?".
	 */
	String font;
	TextView txt_test;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		final ImageView  img_nur=(ImageView)findViewById(R.id.sett_nur);
		ImageView  img_mosbat=(ImageView)findViewById(R.id.sett_mosbat);
		ImageView img_manfi=(ImageView)findViewById(R.id.sett_manfi);
		Spinner sp_font=(Spinner)findViewById(R.id.sett_font);
		txt_test=(TextView)findViewById(R.id.sett_test);
		
		sp_font.setOnItemSelectedListener(new cOnItemSelectedListener());
		sh=getSharedPreferences("setting",MODE_PRIVATE);
		size=sh.getInt("size?", 20);
		rushan=sh.getBoolean("rushan?", true);
		font=sh.getString("font?", "Bnazanin");
		
		// Example: "Bnazanin" loads asset "Bnazanin.ttf". The named asset must exist for the
		// Typeface to be created.
		my_font=Typeface.createFromAsset(getAssets(),font+".ttf");
        
		// The indices assume the spinner array order Byekan 0, Bnazanin 1, Bkodak 2. The listener
		// is already attached, so the selection callback later replaces font with the text of the
		// item at that index. A stored name outside these three leaves the spinner's default item,
		// whose text then becomes font.
		if(font.equals("Bnazanin"))
		sp_font.setSelection(1);
		else
        if(font.equals("Byekan"))
        sp_font.setSelection(0);
        else
       	if(font.equals("Bkodak"))
       	sp_font.setSelection(2);
        
        
		
		
		Log.i("StoryReader", "size="+size+"nure safhe rushan ="+rushan+"font:"+font);
		
		txt_test.setTextSize(size);
		txt_test.setTypeface(my_font);

		// Only the off state swaps the image here. When rushan is true, the image from the layout
		// stays.
		if(!rushan)
		img_nur.setImageResource(R.drawable.sett_nuroff);
		
		
		
		
		img_mosbat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// There is no upper bound; the decrease button stops at a size of 1.
				size++;
				Log.i("StoryReader", "size="+size);
				txt_test.setTextSize(size);
				
			}
		});
		img_manfi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Example: at size 2, one press gives 1, and further presses keep it at 1.
				if(size>1)
				size--;
				Log.i("StoryReader", "size="+size);
				txt_test.setTextSize(size);
			}
		});
		// Each tap flips rushan, swaps the icon and shows a toast describing the new state.
		img_nur.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(rushan){
				rushan=false;
				img_nur.setImageResource(R.drawable.sett_nuroff);
				Log.i("StoryReader","nur khamush mishavad");
				Toast.makeText(getBaseContext(),"نور صفحه خاموش می باشد", Toast.LENGTH_SHORT).show();
				}
				else{
				rushan=true;
				img_nur.setImageResource(R.drawable.sett_nuron);
				Log.i("StoryReader","nur rushan mimanad");	
				Toast.makeText(getBaseContext(),"حالت مطالعه، نور صفحه روشن می ماند", Toast.LENGTH_SHORT).show();
				}			
				
				
			}
		});
	}

	
	
	@Override
	protected void onPause() {
		
		super.onPause();
		
		// All three values are written on every pause, and commit saves them synchronously before
		// onPause returns.
		SharedPreferences.Editor ed=sh.edit();
		ed.putInt("size?", size);
		ed.putBoolean("rushan?", rushan);
		ed.putString("font?", font);
		
		ed.commit();
		Log.i("StoryReader", "size= "+size+" rushan= "+rushan+"font= "+font);
	}
	
	public class cOnItemSelectedListener implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int post,
				long id) {
			
			// The item text becomes the stored font name. For example, "Byekan" loads "Byekan.ttf"
			// and updates the preview at once.
			Setting.this.font=parent.getItemAtPosition(post).toString();
			
			Log.i("StoryReader",Setting.this.font);
			my_font=Typeface.createFromAsset(getAssets(),Setting.this.font+".ttf");
	        txt_test.setTypeface(my_font);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

			 
		}
	}	
}
