/*
 * Supplies one list row per story, showing its title and an image whose drawable is looked up by
 * the name stored in the record.
 */
package ir.calsalio.araghiat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.calsalio.database.Dastan;

import java.util.List;

public class DastanAdapter extends ArrayAdapter<Dastan> {
	Context c;
	List<Dastan> dastanha;

	public DastanAdapter(Context context, List<Dastan> objects) {
		// The resource id only satisfies the superclass constructor, because getView below builds
		// every row itself.
		super(context, android.R.id.content, objects);
		c = context;
		dastanha = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call, so convertView is not reused.
		View V = inflater.inflate(R.layout.item, null);

		Dastan d = dastanha.get(position);

		TextView tvDastan = (TextView) V.findViewById(R.id.itm_namDastan);
		tvDastan.setText(d.getOnvan());

		ImageView img = (ImageView) V.findViewById(R.id.itm_img);
		// image name stored in the record is resolved as a drawable resource
		int imageResource = c.getResources().getIdentifier(d.getTasvir(),
				"drawable", c.getPackageName());
		img.setImageResource(imageResource);

		return V;
	}

}
